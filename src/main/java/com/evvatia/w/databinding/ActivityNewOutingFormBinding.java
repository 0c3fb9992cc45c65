/*
 * Gives the new outing form screen typed handles on its views. inflate builds the tree from
 * R.layout.activity_new_outing_form and passes the root to bind. bind resolves every required
 * child in a fixed order and hands them all to the private constructor. The root RelativeLayout is
 * reachable both through getRoot and through container, which are the same object. Lookups stop at
 * the first absent ID, and bind then throws a NullPointerException naming that resource, so an
 * instance exists only when all 28 looked-up views were found. Callers reach views through public
 * final fields that never change after construction.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.tagview.TagView;
import com.evvatia.w.R;

@SuppressWarnings("unused")
public final class ActivityNewOutingFormBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is private, so callers reach it only
     * through that method.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout activityLL;

    @NonNull
    public final TextView activityNameTxt;

    @NonNull
    public final Button btnAddParticipant;

    @NonNull
    public final Button btnDiscardOuting;

    @NonNull
    public final Button btnSaveOuting;

    @NonNull
    public final RecyclerView conditionsExperiencedRecyclerview;

    @NonNull
    public final TextView conditionsMandatoryTxt;

    /**
     * Holds the same object as rootView, since bind casts the root instead of searching for a
     * child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final LinearLayout dateLL;

    @NonNull
    public final ImageButton deleteRouteField;

    @NonNull
    public final ImageButton deleteSummitField;

    @NonNull
    public final LinearLayout headerLocationView;

    @NonNull
    public final LinearLayout layoutParticipants;

    @NonNull
    public final LinearLayout layoutTellUsMore;

    @NonNull
    public final LinearLayout linearConditions;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final TextView locationMandatoryTxt;

    /**
     * Found as a plain view; nothing in this binding places a fragment into it.
     */
    @NonNull
    public final FragmentContainerView mapHolder;

    @NonNull
    public final TextView outingDateTxt;

    @NonNull
    public final SwitchCompat outingMakePublicSwitch;

    @NonNull
    public final RecyclerView photosRecyclerview;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView routeNameEditText;

    @NonNull
    public final RelativeLayout routeNameView;

    @NonNull
    public final ScrollView scroll;

    /**
     * Typed as the TagView class from the com.cunoraz.tagview library, so the view under this ID
     * must be of that class.
     */
    @NonNull
    public final TagView tagViewParticipants;

    @NonNull
    public final TextView txtEditSummitOrOutingName;

    /**
     * Declared as EditText, so the view under R.id.txtTellUsMore must be an EditText or a subclass
     * of it, or bind fails with ClassCastException.
     */
    @NonNull
    public final EditText txtTellUsMore;

    private ActivityNewOutingFormBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout activityLL,
            @NonNull TextView activityNameTxt, @NonNull Button btnAddParticipant,
            @NonNull Button btnDiscardOuting, @NonNull Button btnSaveOuting,
            @NonNull RecyclerView conditionsExperiencedRecyclerview,
            @NonNull TextView conditionsMandatoryTxt, @NonNull RelativeLayout container,
            @NonNull LinearLayout dateLL, @NonNull ImageButton deleteRouteField,
            @NonNull ImageButton deleteSummitField, @NonNull LinearLayout headerLocationView,
            @NonNull LinearLayout layoutParticipants, @NonNull LinearLayout layoutTellUsMore,
            @NonNull LinearLayout linearConditions, @NonNull RelativeLayout loadingLayout,
            @NonNull TextView locationMandatoryTxt, @NonNull FragmentContainerView mapHolder,
            @NonNull TextView outingDateTxt, @NonNull SwitchCompat outingMakePublicSwitch,
            @NonNull RecyclerView photosRecyclerview, @NonNull ProgressBar progressBar,
            @NonNull RatingBar ratingBar, @NonNull TextView routeNameEditText,
            @NonNull RelativeLayout routeNameView, @NonNull ScrollView scroll,
            @NonNull TagView tagViewParticipants, @NonNull TextView txtEditSummitOrOutingName,
            @NonNull EditText txtTellUsMore) {
        this.rootView = rootView;
        this.activityLL = activityLL;
        this.activityNameTxt = activityNameTxt;
        this.btnAddParticipant = btnAddParticipant;
        this.btnDiscardOuting = btnDiscardOuting;
        this.btnSaveOuting = btnSaveOuting;
        this.conditionsExperiencedRecyclerview = conditionsExperiencedRecyclerview;
        this.conditionsMandatoryTxt = conditionsMandatoryTxt;
        this.container = container;
        this.dateLL = dateLL;
        this.deleteRouteField = deleteRouteField;
        this.deleteSummitField = deleteSummitField;
        this.headerLocationView = headerLocationView;
        this.layoutParticipants = layoutParticipants;
        this.layoutTellUsMore = layoutTellUsMore;
        this.linearConditions = linearConditions;
        this.loadingLayout = loadingLayout;
        this.locationMandatoryTxt = locationMandatoryTxt;
        this.mapHolder = mapHolder;
        this.outingDateTxt = outingDateTxt;
        this.outingMakePublicSwitch = outingMakePublicSwitch;
        this.photosRecyclerview = photosRecyclerview;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.routeNameEditText = routeNameEditText;
        this.routeNameView = routeNameView;
        this.scroll = scroll;
        this.tagViewParticipants = tagViewParticipants;
        this.txtEditSummitOrOutingName = txtEditSummitOrOutingName;
        this.txtTellUsMore = txtTellUsMore;
    }

    /**
     * Returns the RelativeLayout type instead of plain View, so callers need no cast.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached tree; with no parent, the root's layout attributes have no container to
     * produce LayoutParams from.
     */
    @NonNull
    public static ActivityNewOutingFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewOutingFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so parent only supplies LayoutParams, then adds the root
        // itself when attachToParent is true; a true flag with a null parent fails at addView with
        // a NullPointerException.
        View root = inflater.inflate(R.layout.activity_new_outing_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves views in the order below, and the first absent ID ends the search. For example, if
     * activityLL and activityNameTxt exist but btnAddParticipant does not, id holds
     * R.id.btnAddParticipant at the break and the later lookups never run.
     */
    @NonNull
    public static ActivityNewOutingFormBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with id holding that view's ID.
        int id;
        missingId: {
            // Assigning id inside the argument keeps it set to the ID being looked up, which the
            // error path reads after a break. findChildViewById searches the subtrees of
            // rootView's children in order and returns the first match. Its generic result is cast
            // on assignment, so a view of the wrong class throws ClassCastException before
            // reaching the null check.
            LinearLayout activityLL = ViewBindings.findChildViewById(rootView, id  = R.id.activityLL);
            if (activityLL == null) {
                break missingId;
            }

            TextView activityNameTxt = ViewBindings.findChildViewById(rootView, id  = R.id.activityNameTxt);
            if (activityNameTxt == null) {
                break missingId;
            }

            Button btnAddParticipant = ViewBindings.findChildViewById(rootView, id  = R.id.btnAddParticipant);
            if (btnAddParticipant == null) {
                break missingId;
            }

            Button btnDiscardOuting = ViewBindings.findChildViewById(rootView, id  = R.id.btnDiscardOuting);
            if (btnDiscardOuting == null) {
                break missingId;
            }

            Button btnSaveOuting = ViewBindings.findChildViewById(rootView, id  = R.id.btnSaveOuting);
            if (btnSaveOuting == null) {
                break missingId;
            }

            // This resource ID uses underscores while the field is camel case; the ID, not the
            // field name, must match the layout.
            RecyclerView conditionsExperiencedRecyclerview = ViewBindings.findChildViewById(rootView, id  = R.id.conditions_experienced_recyclerview);
            if (conditionsExperiencedRecyclerview == null) {
                break missingId;
            }

            TextView conditionsMandatoryTxt = ViewBindings.findChildViewById(rootView, id  = R.id.conditionsMandatoryTxt);
            if (conditionsMandatoryTxt == null) {
                break missingId;
            }

            // No lookup here: container is the root cast to RelativeLayout, so this step cannot
            // break out. A root of another type throws ClassCastException before the remaining
            // lookups run.
            RelativeLayout container = (RelativeLayout) rootView;

            LinearLayout dateLL = ViewBindings.findChildViewById(rootView, id  = R.id.dateLL);
            if (dateLL == null) {
                break missingId;
            }

            ImageButton deleteRouteField = ViewBindings.findChildViewById(rootView, id  = R.id.deleteRouteField);
            if (deleteRouteField == null) {
                break missingId;
            }

            ImageButton deleteSummitField = ViewBindings.findChildViewById(rootView, id  = R.id.deleteSummitField);
            if (deleteSummitField == null) {
                break missingId;
            }

            LinearLayout headerLocationView = ViewBindings.findChildViewById(rootView, id  = R.id.headerLocationView);
            if (headerLocationView == null) {
                break missingId;
            }

            LinearLayout layoutParticipants = ViewBindings.findChildViewById(rootView, id  = R.id.layoutParticipants);
            if (layoutParticipants == null) {
                break missingId;
            }

            LinearLayout layoutTellUsMore = ViewBindings.findChildViewById(rootView, id  = R.id.layoutTellUsMore);
            if (layoutTellUsMore == null) {
                break missingId;
            }

            LinearLayout linearConditions = ViewBindings.findChildViewById(rootView, id  = R.id.linearConditions);
            if (linearConditions == null) {
                break missingId;
            }

            RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id  = R.id.loadingLayout);
            if (loadingLayout == null) {
                break missingId;
            }

            TextView locationMandatoryTxt = ViewBindings.findChildViewById(rootView, id  = R.id.locationMandatoryTxt);
            if (locationMandatoryTxt == null) {
                break missingId;
            }

            FragmentContainerView mapHolder = ViewBindings.findChildViewById(rootView, id  = R.id.mapHolder);
            if (mapHolder == null) {
                break missingId;
            }

            TextView outingDateTxt = ViewBindings.findChildViewById(rootView, id  = R.id.outingDateTxt);
            if (outingDateTxt == null) {
                break missingId;
            }

            // Another underscore ID; renaming it in the layout means changing this reference too.
            SwitchCompat outingMakePublicSwitch = ViewBindings.findChildViewById(rootView, id  = R.id.outing_make_public_switch);
            if (outingMakePublicSwitch == null) {
                break missingId;
            }

            RecyclerView photosRecyclerview = ViewBindings.findChildViewById(rootView, id  = R.id.photos_recyclerview);
            if (photosRecyclerview == null) {
                break missingId;
            }

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id  = R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id  = R.id.ratingBar);
            if (ratingBar == null) {
                break missingId;
            }

            TextView routeNameEditText = ViewBindings.findChildViewById(rootView, id  = R.id.routeNameEditText);
            if (routeNameEditText == null) {
                break missingId;
            }

            RelativeLayout routeNameView = ViewBindings.findChildViewById(rootView, id  = R.id.routeNameView);
            if (routeNameView == null) {
                break missingId;
            }

            ScrollView scroll = ViewBindings.findChildViewById(rootView, id  = R.id.scroll);
            if (scroll == null) {
                break missingId;
            }

            TagView tagViewParticipants = ViewBindings.findChildViewById(rootView, id  = R.id.tagViewParticipants);
            if (tagViewParticipants == null) {
                break missingId;
            }

            TextView txtEditSummitOrOutingName = ViewBindings.findChildViewById(rootView, id  = R.id.txtEditSummitOrOutingName);
            if (txtEditSummitOrOutingName == null) {
                break missingId;
            }

            // Last check; reaching the constructor below means all 28 lookups returned non-null.
            EditText txtTellUsMore = ViewBindings.findChildViewById(rootView, id  = R.id.txtTellUsMore);
            if (txtTellUsMore == null) {
                break missingId;
            }

            // The root is cast again for the rootView field. Arguments must follow the
            // constructor's parameter order, since several neighbours share a type and a swap
            // would still compile.
            return new ActivityNewOutingFormBinding((RelativeLayout) rootView, activityLL,
                    activityNameTxt, btnAddParticipant, btnDiscardOuting, btnSaveOuting,
                    conditionsExperiencedRecyclerview, conditionsMandatoryTxt, container, dateLL,
                    deleteRouteField, deleteSummitField, headerLocationView, layoutParticipants,
                    layoutTellUsMore, linearConditions, loadingLayout, locationMandatoryTxt,
                    mapHolder, outingDateTxt, outingMakePublicSwitch, photosRecyclerview,
                    progressBar, ratingBar, routeNameEditText, routeNameView, scroll,
                    tagViewParticipants, txtEditSummitOrOutingName, txtTellUsMore);
        }
        // Runs only after a break, so id holds the ID whose lookup returned null; getResourceName
        // turns it into its package:type/entry name for the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        // A NullPointerException reports the missing view, in line with the @NonNull each field
        // carries.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
