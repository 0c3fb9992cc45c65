/*
 * Gives typed access to the views of the activity_track_view layout, whose root must be a
 * ScrollView. inflate builds the tree and hands its root to bind. bind searches for twenty
 * descendant views by id in a fixed order and also exposes the root itself as scroll. The binding
 * is created only when every lookup succeeds. Otherwise, the first missing id is named in a
 * NullPointerException, and a root of another type fails with ClassCastException. Library widgets
 * such as TagView, ShimmerFrameLayout and LineChart are located and cast in the same way as the
 * platform views.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.tagview.TagView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.evvatia.w.R;

/**
 * Only bind can create instances, because the constructor is private. Each instance holds one
 * tree, with every field pointing into it.
 */
public final class ActivityTrackViewBinding implements ViewBinding {
    /**
     * This is the top of the inflated tree, and the same object as scroll. A ScrollView accepts
     * only one direct child, so every view found by bind lies inside that child's subtree.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TagView activityTagView;

    @NonNull
    public final AppCompatButton btnExportTrack;

    @NonNull
    public final AppCompatButton btnIveDoneIt;

    /**
     * R.id.lineChart is the same constant used by other layouts that have a view with this id. The
     * search covers only this binding's tree, so it cannot pick up a chart from another screen.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final FragmentContainerView mapContainer;

    @NonNull
    public final LinearLayout offlineInProgressLayout;

    @NonNull
    public final FrameLayout offlineLayout;

    /**
     * This view is not searched for by id. It is the root cast to ScrollView, so this field and
     * getRoot() are the same view.
     */
    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final SwitchCompat switchOfflineTrack;

    @NonNull
    public final TableLayout tableLayoutStatistics;

    /**
     * Each row is located separately by its own id. The lookup does not check that a row sits
     * inside tableLayoutStatistics, only that it exists somewhere below the root.
     */
    @NonNull
    public final TableRow tableRow1;

    @NonNull
    public final TableRow tableRow2;

    @NonNull
    public final TableRow tableRow3;

    @NonNull
    public final TableRow tableRow4;

    @NonNull
    public final LinearLayout trackContentLL;

    @NonNull
    public final TextView trackDescriptionTxt;

    @NonNull
    public final TextView trackDescriptionValue;

    @NonNull
    public final TextView trackNameValue;

    @NonNull
    public final TextView trackTitleTxt;

    @NonNull
    public final TextView trackTxt;

    /**
     * The root arrives twice, as rootView and as scroll. The other twenty arguments are
     * descendants that bind has already checked for null.
     */
    private ActivityTrackViewBinding(@NonNull ScrollView rootView, @NonNull TagView activityTagView,
            @NonNull AppCompatButton btnExportTrack, @NonNull AppCompatButton btnIveDoneIt,
            @NonNull LineChart lineChart, @NonNull FragmentContainerView mapContainer,
            @NonNull LinearLayout offlineInProgressLayout, @NonNull FrameLayout offlineLayout,
            @NonNull ScrollView scroll, @NonNull ShimmerFrameLayout shimmerViewContainer,
            @NonNull SwitchCompat switchOfflineTrack, @NonNull TableLayout tableLayoutStatistics,
            @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
            @NonNull TableRow tableRow4, @NonNull LinearLayout trackContentLL,
            @NonNull TextView trackDescriptionTxt, @NonNull TextView trackDescriptionValue,
            @NonNull TextView trackNameValue, @NonNull TextView trackTitleTxt,
            @NonNull TextView trackTxt) {
        this.rootView = rootView;
        this.activityTagView = activityTagView;
        this.btnExportTrack = btnExportTrack;
        this.btnIveDoneIt = btnIveDoneIt;
        this.lineChart = lineChart;
        this.mapContainer = mapContainer;
        this.offlineInProgressLayout = offlineInProgressLayout;
        this.offlineLayout = offlineLayout;
        this.scroll = scroll;
        this.shimmerViewContainer = shimmerViewContainer;
        this.switchOfflineTrack = switchOfflineTrack;
        this.tableLayoutStatistics = tableLayoutStatistics;
        this.tableRow1 = tableRow1;
        this.tableRow2 = tableRow2;
        this.tableRow3 = tableRow3;
        this.tableRow4 = tableRow4;
        this.trackContentLL = trackContentLL;
        this.trackDescriptionTxt = trackDescriptionTxt;
        this.trackDescriptionValue = trackDescriptionValue;
        this.trackNameValue = trackNameValue;
        this.trackTitleTxt = trackTitleTxt;
        this.trackTxt = trackTxt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // This returns the root with its ScrollView type kept.
        return rootView;
    }

    @NonNull
    public static ActivityTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved and are not
        // applied to the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root. Passing false stops the
        // inflater from attaching it, leaving the only attach to the addView call below.
        View root = inflater.inflate(R.layout.activity_track_view, parent, false);
        // attachToParent set to true with a null parent makes parent.addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws while the root stays inside parent.
        return bind(root);
    }

    /**
     * The lookups use ViewBindings.findChildViewById, which searches the root's children and their
     * subtrees and never matches the root itself. The root is therefore taken by a cast rather
     * than by id.
     */
    @NonNull
    public static ActivityTrackViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Before each lookup, id is set to the view's id, and a null result breaks out of the
        // block, so id ends up naming the first view that was not found. For example, if every
        // view through tableRow2 is found but tableRow3 is not, id is R.id.tableRow3 and the last
        // seven lookups never run.
        missingId: {
            id = R.id.activity_tag_view;
            // The result is cast to TagView at this assignment. A view of another class under
            // activity_tag_view throws ClassCastException, not the missing-view exception.
            TagView activityTagView = ViewBindings.findChildViewById(rootView, id);
            if (activityTagView == null) {
                break missingId;
            }

            id = R.id.btnExportTrack;
            AppCompatButton btnExportTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnExportTrack == null) {
                break missingId;
            }

            id = R.id.btnIveDoneIt;
            AppCompatButton btnIveDoneIt = ViewBindings.findChildViewById(rootView, id);
            if (btnIveDoneIt == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.offlineInProgressLayout;
            LinearLayout offlineInProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineInProgressLayout == null) {
                break missingId;
            }

            id = R.id.offlineLayout;
            FrameLayout offlineLayout = ViewBindings.findChildViewById(rootView, id);
            if (offlineLayout == null) {
                break missingId;
            }

            // This cast assigns no id and sits between two lookups. A root that is not a
            // ScrollView throws ClassCastException here, after the first seven views were found
            // and before shimmer_view_container is searched for.
            ScrollView scroll = (ScrollView) rootView;

            id = R.id.shimmer_view_container;
            // This is the shimmer library's ShimmerFrameLayout. Like the other views, it must be
            // present for the binding to exist at all.
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.switchOfflineTrack;
            SwitchCompat switchOfflineTrack = ViewBindings.findChildViewById(rootView, id);
            if (switchOfflineTrack == null) {
                break missingId;
            }

            id = R.id.tableLayoutStatistics;
            TableLayout tableLayoutStatistics = ViewBindings.findChildViewById(rootView, id);
            if (tableLayoutStatistics == null) {
                break missingId;
            }

            id = R.id.tableRow1;
            TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow1 == null) {
                break missingId;
            }

            id = R.id.tableRow2;
            TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow2 == null) {
                break missingId;
            }

            id = R.id.tableRow3;
            TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow3 == null) {
                break missingId;
            }

            id = R.id.tableRow4;
            TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
            if (tableRow4 == null) {
                break missingId;
            }

            id = R.id.trackContentLL;
            LinearLayout trackContentLL = ViewBindings.findChildViewById(rootView, id);
            if (trackContentLL == null) {
                break missingId;
            }

            id = R.id.trackDescriptionTxt;
            TextView trackDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
            if (trackDescriptionTxt == null) {
                break missingId;
            }

            id = R.id.trackDescriptionValue;
            TextView trackDescriptionValue = ViewBindings.findChildViewById(rootView, id);
            if (trackDescriptionValue == null) {
                break missingId;
            }

            id = R.id.trackNameValue;
            TextView trackNameValue = ViewBindings.findChildViewById(rootView, id);
            if (trackNameValue == null) {
                break missingId;
            }

            id = R.id.trackTitleTxt;
            TextView trackTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (trackTitleTxt == null) {
                break missingId;
            }

            id = R.id.trackTxt;
            TextView trackTxt = ViewBindings.findChildViewById(rootView, id);
            if (trackTxt == null) {
                break missingId;
            }

            // This is reached only after all twenty lookups returned views. The second cast of
            // rootView cannot fail, because the identical cast already succeeded above.
            return new ActivityTrackViewBinding((ScrollView) rootView, activityTagView,
                    btnExportTrack, btnIveDoneIt, lineChart, mapContainer, offlineInProgressLayout,
                    offlineLayout, scroll, shimmerViewContainer, switchOfflineTrack,
                    tableLayoutStatistics, tableRow1, tableRow2, tableRow3, tableRow4,
                    trackContentLL, trackDescriptionTxt, trackDescriptionValue, trackNameValue,
                    trackTitleTxt, trackTxt);
        }
        // Reached only through a break. getResourceName gives the full name, e.g.
        // com.evvatia.w:id/tableRow3, so the failure message points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
