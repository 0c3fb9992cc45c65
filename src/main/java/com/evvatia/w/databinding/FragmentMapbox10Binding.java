/*
 * Binds fragment_mapbox10: a ConstraintLayout root holding a Mapbox MapView, five ImageButton
 * controls, a legend image, a legend LinearLayout, an attribution text and an included button
 * layout. inflate builds the tree and calls bind. bind finds each required child by ID in order
 * and wraps the include in DrawTrackButtonsBinding. It constructs the binding only when all are
 * present, and otherwise throws naming the first missing ID.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.evvatia.w.R;

/**
 * View binding for fragment_mapbox10.xml
 */
public final class FragmentMapbox10Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnFullScreen;

    @NonNull
    public final ImageButton btnLocate;

    @NonNull
    public final ImageButton btnMapLayers;

    @NonNull
    public final ImageButton btnSlope;

    @NonNull
    public final ImageButton btnThreed;

    /**
     * A nested binding whose root is the view found under R.id.draw_track_buttons. The buttons
     * inside that include are reached through it, not through fields here.
     */
    @NonNull
    public final DrawTrackButtonsBinding drawTrackButtons;

    @NonNull
    public final ImageView imgLegend;

    /**
     * The Mapbox Maps MapView found in the layout; this binding only holds the reference.
     */
    @NonNull
    public final MapView mapHolder;

    @NonNull
    public final LinearLayout recentOutingLegendView;

    @NonNull
    public final TextView txtAttribution;

    /**
     * Private, so instances come only from bind after all ten lookups have succeeded.
     */
    private FragmentMapbox10Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnFullScreen, @NonNull ImageButton btnLocate,
            @NonNull ImageButton btnMapLayers, @NonNull ImageButton btnSlope,
            @NonNull ImageButton btnThreed, @NonNull DrawTrackButtonsBinding drawTrackButtons,
            @NonNull ImageView imgLegend, @NonNull MapView mapHolder,
            @NonNull LinearLayout recentOutingLegendView, @NonNull TextView txtAttribution) {
        this.rootView = rootView;
        this.btnFullScreen = btnFullScreen;
        this.btnLocate = btnLocate;
        this.btnMapLayers = btnMapLayers;
        this.btnSlope = btnSlope;
        this.btnThreed = btnThreed;
        this.drawTrackButtons = drawTrackButtons;
        this.imgLegend = imgLegend;
        this.mapHolder = mapHolder;
        this.recentOutingLegendView = recentOutingLegendView;
        this.txtAttribution = txtAttribution;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapbox10Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapbox10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Attaching by hand below means bind always
        // receives the ConstraintLayout root.
        View root = inflater.inflate(R.layout.fragment_mapbox10, parent, false);
        // A true value requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapbox10Binding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so a break leaves it naming the view that failed.
        int id;
        missingId: {
            // This is the first of ten ID lookups. Each one sets id before it searches.
            id = R.id.btnFullScreen;
            ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFullScreen == null) {
                break missingId;
            }

            id = R.id.btnLocate;
            ImageButton btnLocate = ViewBindings.findChildViewById(rootView, id);
            if (btnLocate == null) {
                break missingId;
            }

            id = R.id.btnMapLayers;
            ImageButton btnMapLayers = ViewBindings.findChildViewById(rootView, id);
            if (btnMapLayers == null) {
                break missingId;
            }

            id = R.id.btnSlope;
            ImageButton btnSlope = ViewBindings.findChildViewById(rootView, id);
            if (btnSlope == null) {
                break missingId;
            }

            id = R.id.btnThreed;
            ImageButton btnThreed = ViewBindings.findChildViewById(rootView, id);
            if (btnThreed == null) {
                break missingId;
            }

            id = R.id.draw_track_buttons;
            // Kept as a plain View because only the nested binding below needs it.
            View drawTrackButtons = ViewBindings.findChildViewById(rootView, id);
            if (drawTrackButtons == null) {
                break missingId;
            }
            // Runs before imgLegend and the later views are looked up. An exception from
            // DrawTrackButtonsBinding.bind therefore surfaces even if those later views are also
            // missing.
            DrawTrackButtonsBinding binding_drawTrackButtons = DrawTrackButtonsBinding.bind(drawTrackButtons);

            id = R.id.imgLegend;
            ImageView imgLegend = ViewBindings.findChildViewById(rootView, id);
            if (imgLegend == null) {
                break missingId;
            }

            id = R.id.mapHolder;
            // The assignment casts to MapView, so a view of another type at this ID throws
            // ClassCastException.
            MapView mapHolder = ViewBindings.findChildViewById(rootView, id);
            if (mapHolder == null) {
                break missingId;
            }

            id = R.id.recentOutingLegendView;
            LinearLayout recentOutingLegendView = ViewBindings.findChildViewById(rootView, id);
            if (recentOutingLegendView == null) {
                break missingId;
            }

            id = R.id.txtAttribution;
            TextView txtAttribution = ViewBindings.findChildViewById(rootView, id);
            if (txtAttribution == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after every lookup has succeeded.
            return new FragmentMapbox10Binding((ConstraintLayout) rootView, btnFullScreen,
                btnLocate, btnMapLayers, btnSlope, btnThreed, binding_drawTrackButtons, imgLegend,
                mapHolder, recentOutingLegendView, txtAttribution);
        }
        // Only the first missing view in lookup order is named, for example
        // "com.evvatia.w:id/btnLocate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
