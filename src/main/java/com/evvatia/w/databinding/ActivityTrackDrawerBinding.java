/*
 * Gives typed access to the views of the activity_track_drawer layout, whose root must be a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind searches for
 * fourteen descendant views by id in a fixed order, which include a LineChart, two ChipGroup and
 * HorizontalScrollView pairs, and a FragmentContainerView. bind also exposes the root a second
 * time as coordinatorLayout. A missing id stops the search and is reported by name in a
 * NullPointerException. A wrong root type fails with ClassCastException at the cast.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.ChipGroup;
import com.evvatia.w.R;

/**
 * The constructor is private, so only bind creates instances, and it does so only after every
 * required view has been found.
 */
public final class ActivityTrackDrawerBinding implements ViewBinding {
    /**
     * This is the top of the inflated tree. It is the same object as coordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat analysisDataLayout;

    /**
     * This view is never searched for by id. bind sets it to the root itself, so this field and
     * getRoot() always return the same view.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ConstraintLayout dragContent;

    @NonNull
    public final LinearLayoutCompat draggableView;

    @NonNull
    public final TextView elevationGain;

    @NonNull
    public final TextView elevationLoss;

    /**
     * This is the chart library's LineChart, reached only by an id search in bind. If the view
     * under lineChart has another class, bind fails at the assignment with ClassCastException.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final ChipGroup mapChipGroup;

    @NonNull
    public final HorizontalScrollView mapChipScrollContainer;

    @NonNull
    public final FragmentContainerView mapContainer;

    @NonNull
    public final ConstraintLayout mapContent;

    @NonNull
    public final TextView noElevationTv;

    @NonNull
    public final ChipGroup trackDrawerChipGroup;

    @NonNull
    public final HorizontalScrollView trackDrawerChipScrollContainer;

    /**
     * The caller passes the root twice, once as rootView and once as coordinatorLayout. The
     * remaining fourteen arguments are descendants already checked for null.
     */
    private ActivityTrackDrawerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayoutCompat analysisDataLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView distance,
            @NonNull ConstraintLayout dragContent, @NonNull LinearLayoutCompat draggableView,
            @NonNull TextView elevationGain, @NonNull TextView elevationLoss,
            @NonNull LineChart lineChart, @NonNull ChipGroup mapChipGroup,
            @NonNull HorizontalScrollView mapChipScrollContainer,
            @NonNull FragmentContainerView mapContainer, @NonNull ConstraintLayout mapContent,
            @NonNull TextView noElevationTv, @NonNull ChipGroup trackDrawerChipGroup,
            @NonNull HorizontalScrollView trackDrawerChipScrollContainer) {
        this.rootView = rootView;
        this.analysisDataLayout = analysisDataLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.distance = distance;
        this.dragContent = dragContent;
        this.draggableView = draggableView;
        this.elevationGain = elevationGain;
        this.elevationLoss = elevationLoss;
        this.lineChart = lineChart;
        this.mapChipGroup = mapChipGroup;
        this.mapChipScrollContainer = mapChipScrollContainer;
        this.mapContainer = mapContainer;
        this.mapContent = mapContent;
        this.noElevationTv = noElevationTv;
        this.trackDrawerChipGroup = trackDrawerChipGroup;
        this.trackDrawerChipScrollContainer = trackDrawerChipScrollContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This returns the root with its CoordinatorLayout type kept, so callers can use it
        // without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityTrackDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout_ attributes have nothing to resolve
        // against and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Passing false keeps the inflater from
        // attaching the root, so the attach below cannot happen twice.
        View root = inflater.inflate(R.layout.activity_track_drawer, parent, false);
        // When attachToParent is true, a null parent makes the addView call throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached when bind runs, so a failing lookup leaves it in parent.
        return bind(root);
    }

    /**
     * This accepts any view whose tree holds all the ids. The search is done with
     * ViewBindings.findChildViewById, which searches the root's children and their subtrees, so
     * the root itself is never matched by id.
     */
    @NonNull
    public static ActivityTrackDrawerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id in id and breaks on null, so after the block id
        // identifies the first missing view. For example, if analysis_data_layout and distance are
        // found but dragContent is not, id is R.id.dragContent and the later eleven lookups are
        // skipped.
        missingId: {
            id = R.id.analysis_data_layout;
            LinearLayoutCompat analysisDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (analysisDataLayout == null) {
                break missingId;
            }

            // This cast sits between two lookups and assigns no id. A root that is not a
            // CoordinatorLayout therefore throws ClassCastException here, after
            // analysis_data_layout was found and before distance is searched for.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.distance;
            TextView distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.dragContent;
            ConstraintLayout dragContent = ViewBindings.findChildViewById(rootView, id);
            if (dragContent == null) {
                break missingId;
            }

            id = R.id.draggableView;
            LinearLayoutCompat draggableView = ViewBindings.findChildViewById(rootView, id);
            if (draggableView == null) {
                break missingId;
            }

            id = R.id.elevation_gain;
            TextView elevationGain = ViewBindings.findChildViewById(rootView, id);
            if (elevationGain == null) {
                break missingId;
            }

            id = R.id.elevation_loss;
            TextView elevationLoss = ViewBindings.findChildViewById(rootView, id);
            if (elevationLoss == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.mapChipGroup;
            ChipGroup mapChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (mapChipGroup == null) {
                break missingId;
            }

            id = R.id.mapChipScrollContainer;
            HorizontalScrollView mapChipScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapChipScrollContainer == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.mapContent;
            ConstraintLayout mapContent = ViewBindings.findChildViewById(rootView, id);
            if (mapContent == null) {
                break missingId;
            }

            id = R.id.no_elevationTv;
            TextView noElevationTv = ViewBindings.findChildViewById(rootView, id);
            if (noElevationTv == null) {
                break missingId;
            }

            id = R.id.trackDrawerChipGroup;
            ChipGroup trackDrawerChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (trackDrawerChipGroup == null) {
                break missingId;
            }

            id = R.id.trackDrawerChipScrollContainer;
            HorizontalScrollView trackDrawerChipScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (trackDrawerChipScrollContainer == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter. This cast cannot fail, because
            // the same cast already succeeded above.
            return new ActivityTrackDrawerBinding((CoordinatorLayout) rootView, analysisDataLayout,
                    coordinatorLayout, distance, dragContent, draggableView, elevationGain,
                    elevationLoss, lineChart, mapChipGroup, mapChipScrollContainer, mapContainer,
                    mapContent, noElevationTv, trackDrawerChipGroup, trackDrawerChipScrollContainer);
        }
        // Reached only through a break. The resource name, e.g. com.evvatia.w:id/distance,
        // identifies which required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
