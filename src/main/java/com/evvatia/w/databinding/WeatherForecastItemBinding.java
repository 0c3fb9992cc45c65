/*
 * Wraps one inflated forecast-row layout and exposes its child views as typed final fields, so
 * callers can fill them without repeated lookups. Control enters through either inflate overload,
 * which inflates R.layout.weather_forecast_item, optionally adds it to a parent and hands the root
 * to bind; bind can also be called directly on a view inflated elsewhere. bind resolves each
 * required child by resource ID in a fixed sequence and stops at the first one it cannot find,
 * throwing an exception that names that ID. Otherwise it passes all of them to the private
 * constructor. The resulting object holds only view references and keeps no other state, and
 * getRoot returns the same LinearLayout that bind received.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class WeatherForecastItemBinding implements ViewBinding {
    /**
     * Root of the row; bind casts the view it receives to LinearLayout before storing it here, and
     * getRoot hands it back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields from here on are public and final: the constructor sets them once from bind's
     * lookups, so they keep pointing at the same views for the life of this object. bind throws
     * before construction if any of these lookups returns null, so none of these fields is null
     * once an instance exists.
     */
    @NonNull
    public final ImageView imgSunrise;

    @NonNull
    public final ImageView imgSunset;

    /**
     * Numbered slots 1 to 8 recur across several groups (weather images, wind images, and the
     * time, temperature, precipitation, snow cover, isotherm and wind texts). This class keeps
     * each slot as its own field and ties no number to an index, so a caller that loops over slots
     * must map each number to its field itself.
     */
    @NonNull
    public final ImageView imgWeatherForecast1;

    @NonNull
    public final ImageView imgWeatherForecast2;

    @NonNull
    public final ImageView imgWeatherForecast3;

    @NonNull
    public final ImageView imgWeatherForecast4;

    @NonNull
    public final ImageView imgWeatherForecast5;

    @NonNull
    public final ImageView imgWeatherForecast6;

    @NonNull
    public final ImageView imgWeatherForecast7;

    @NonNull
    public final ImageView imgWeatherForecast8;

    @NonNull
    public final ImageView imgWind1;

    @NonNull
    public final ImageView imgWind2;

    @NonNull
    public final ImageView imgWind3;

    @NonNull
    public final ImageView imgWind4;

    @NonNull
    public final ImageView imgWind5;

    @NonNull
    public final ImageView imgWind6;

    @NonNull
    public final ImageView imgWind7;

    @NonNull
    public final ImageView imgWind8;

    /**
     * Typed as LinearLayout rather than a plain View because bind's lookup infers its return type
     * from the variable it is assigned to; if a layout change puts another view class under this
     * ID, bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout linearSunTimes;

    /**
     * Same rule as linearSunTimes, but the view under this ID must be a RelativeLayout or a
     * subclass of it.
     */
    @NonNull
    public final RelativeLayout rowHeader;

    /**
     * TextView fields follow; bind looks each one up with the same inferred-type cast, so a
     * TextView subclass in the layout is accepted, while a view of another class under these IDs
     * is not.
     */
    @NonNull
    public final TextView txtDay;

    @NonNull
    public final TextView txtElevation;

    @NonNull
    public final TextView txtIsotherm1;

    @NonNull
    public final TextView txtIsotherm2;

    @NonNull
    public final TextView txtIsotherm3;

    @NonNull
    public final TextView txtIsotherm4;

    @NonNull
    public final TextView txtIsotherm5;

    @NonNull
    public final TextView txtIsotherm6;

    @NonNull
    public final TextView txtIsotherm7;

    @NonNull
    public final TextView txtIsotherm8;

    /**
     * Each numbered text group has a matching header field (isotherm, precipitation, snow cover,
     * wind), and bind treats each header as just as required as the slots.
     */
    @NonNull
    public final TextView txtIsothermHeader;

    @NonNull
    public final TextView txtLocation;

    @NonNull
    public final TextView txtPrecipitation1;

    @NonNull
    public final TextView txtPrecipitation2;

    @NonNull
    public final TextView txtPrecipitation3;

    @NonNull
    public final TextView txtPrecipitation4;

    @NonNull
    public final TextView txtPrecipitation5;

    @NonNull
    public final TextView txtPrecipitation6;

    @NonNull
    public final TextView txtPrecipitation7;

    @NonNull
    public final TextView txtPrecipitation8;

    @NonNull
    public final TextView txtPrecipitationHeader;

    @NonNull
    public final TextView txtSnowcover1;

    @NonNull
    public final TextView txtSnowcover2;

    @NonNull
    public final TextView txtSnowcover3;

    @NonNull
    public final TextView txtSnowcover4;

    @NonNull
    public final TextView txtSnowcover5;

    @NonNull
    public final TextView txtSnowcover6;

    @NonNull
    public final TextView txtSnowcover7;

    @NonNull
    public final TextView txtSnowcover8;

    @NonNull
    public final TextView txtSnowcoverHeader;

    @NonNull
    public final TextView txtSunrise;

    @NonNull
    public final TextView txtSunset;

    @NonNull
    public final TextView txtTemperature1;

    @NonNull
    public final TextView txtTemperature2;

    @NonNull
    public final TextView txtTemperature3;

    @NonNull
    public final TextView txtTemperature4;

    @NonNull
    public final TextView txtTemperature5;

    @NonNull
    public final TextView txtTemperature6;

    @NonNull
    public final TextView txtTemperature7;

    @NonNull
    public final TextView txtTemperature8;

    @NonNull
    public final TextView txtTime1;

    @NonNull
    public final TextView txtTime2;

    @NonNull
    public final TextView txtTime3;

    @NonNull
    public final TextView txtTime4;

    @NonNull
    public final TextView txtTime5;

    @NonNull
    public final TextView txtTime6;

    @NonNull
    public final TextView txtTime7;

    @NonNull
    public final TextView txtTime8;

    @NonNull
    public final TextView txtWind1;

    @NonNull
    public final TextView txtWind2;

    @NonNull
    public final TextView txtWind3;

    @NonNull
    public final TextView txtWind4;

    @NonNull
    public final TextView txtWind5;

    @NonNull
    public final TextView txtWind6;

    @NonNull
    public final TextView txtWind7;

    @NonNull
    public final TextView txtWind8;

    @NonNull
    public final TextView txtWindHeader;

    /**
     * Private, so bind is the one place in this class that builds an instance. It only copies the
     * references it is given and checks nothing, relying on bind to have rejected absent views
     * already. Parameters come in the same order as the fields, so adding a view means changing
     * the fields, this list, the assignments and bind's final call together.
     */
    private WeatherForecastItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSunrise,
                                       @NonNull ImageView imgSunset, @NonNull ImageView imgWeatherForecast1,
                                       @NonNull ImageView imgWeatherForecast2, @NonNull ImageView imgWeatherForecast3,
                                       @NonNull ImageView imgWeatherForecast4, @NonNull ImageView imgWeatherForecast5,
                                       @NonNull ImageView imgWeatherForecast6, @NonNull ImageView imgWeatherForecast7,
                                       @NonNull ImageView imgWeatherForecast8, @NonNull ImageView imgWind1,
                                       @NonNull ImageView imgWind2, @NonNull ImageView imgWind3,
                                       @NonNull ImageView imgWind4, @NonNull ImageView imgWind5,
                                       @NonNull ImageView imgWind6, @NonNull ImageView imgWind7,
                                       @NonNull ImageView imgWind8, @NonNull LinearLayout linearSunTimes,
                                       @NonNull RelativeLayout rowHeader, @NonNull TextView txtDay,
                                       @NonNull TextView txtElevation, @NonNull TextView txtIsotherm1,
                                       @NonNull TextView txtIsotherm2, @NonNull TextView txtIsotherm3,
                                       @NonNull TextView txtIsotherm4, @NonNull TextView txtIsotherm5,
                                       @NonNull TextView txtIsotherm6, @NonNull TextView txtIsotherm7,
                                       @NonNull TextView txtIsotherm8, @NonNull TextView txtIsothermHeader,
                                       @NonNull TextView txtLocation, @NonNull TextView txtPrecipitation1,
                                       @NonNull TextView txtPrecipitation2, @NonNull TextView txtPrecipitation3,
                                       @NonNull TextView txtPrecipitation4, @NonNull TextView txtPrecipitation5,
                                       @NonNull TextView txtPrecipitation6, @NonNull TextView txtPrecipitation7,
                                       @NonNull TextView txtPrecipitation8, @NonNull TextView txtPrecipitationHeader,
                                       @NonNull TextView txtSnowcover1, @NonNull TextView txtSnowcover2,
                                       @NonNull TextView txtSnowcover3, @NonNull TextView txtSnowcover4,
                                       @NonNull TextView txtSnowcover5, @NonNull TextView txtSnowcover6,
                                       @NonNull TextView txtSnowcover7, @NonNull TextView txtSnowcover8,
                                       @NonNull TextView txtSnowcoverHeader, @NonNull TextView txtSunrise,
                                       @NonNull TextView txtSunset, @NonNull TextView txtTemperature1,
                                       @NonNull TextView txtTemperature2, @NonNull TextView txtTemperature3,
                                       @NonNull TextView txtTemperature4, @NonNull TextView txtTemperature5,
                                       @NonNull TextView txtTemperature6, @NonNull TextView txtTemperature7,
                                       @NonNull TextView txtTemperature8, @NonNull TextView txtTime1,
                                       @NonNull TextView txtTime2, @NonNull TextView txtTime3,
                                       @NonNull TextView txtTime4, @NonNull TextView txtTime5,
                                       @NonNull TextView txtTime6, @NonNull TextView txtTime7,
                                       @NonNull TextView txtTime8, @NonNull TextView txtWind1,
                                       @NonNull TextView txtWind2, @NonNull TextView txtWind3,
                                       @NonNull TextView txtWind4, @NonNull TextView txtWind5,
                                       @NonNull TextView txtWind6, @NonNull TextView txtWind7,
                                       @NonNull TextView txtWind8, @NonNull TextView txtWindHeader) {
        // Plain reference assignments: the binding and the view tree share the same view objects,
        // so anything set through a field shows up in the displayed row.
        this.rootView = rootView;
        this.imgSunrise = imgSunrise;
        this.imgSunset = imgSunset;
        this.imgWeatherForecast1 = imgWeatherForecast1;
        this.imgWeatherForecast2 = imgWeatherForecast2;
        this.imgWeatherForecast3 = imgWeatherForecast3;
        this.imgWeatherForecast4 = imgWeatherForecast4;
        this.imgWeatherForecast5 = imgWeatherForecast5;
        this.imgWeatherForecast6 = imgWeatherForecast6;
        this.imgWeatherForecast7 = imgWeatherForecast7;
        this.imgWeatherForecast8 = imgWeatherForecast8;
        this.imgWind1 = imgWind1;
        this.imgWind2 = imgWind2;
        this.imgWind3 = imgWind3;
        this.imgWind4 = imgWind4;
        this.imgWind5 = imgWind5;
        this.imgWind6 = imgWind6;
        this.imgWind7 = imgWind7;
        this.imgWind8 = imgWind8;
        this.linearSunTimes = linearSunTimes;
        this.rowHeader = rowHeader;
        this.txtDay = txtDay;
        this.txtElevation = txtElevation;
        this.txtIsotherm1 = txtIsotherm1;
        this.txtIsotherm2 = txtIsotherm2;
        this.txtIsotherm3 = txtIsotherm3;
        this.txtIsotherm4 = txtIsotherm4;
        this.txtIsotherm5 = txtIsotherm5;
        this.txtIsotherm6 = txtIsotherm6;
        this.txtIsotherm7 = txtIsotherm7;
        this.txtIsotherm8 = txtIsotherm8;
        this.txtIsothermHeader = txtIsothermHeader;
        this.txtLocation = txtLocation;
        this.txtPrecipitation1 = txtPrecipitation1;
        this.txtPrecipitation2 = txtPrecipitation2;
        this.txtPrecipitation3 = txtPrecipitation3;
        this.txtPrecipitation4 = txtPrecipitation4;
        this.txtPrecipitation5 = txtPrecipitation5;
        this.txtPrecipitation6 = txtPrecipitation6;
        this.txtPrecipitation7 = txtPrecipitation7;
        this.txtPrecipitation8 = txtPrecipitation8;
        this.txtPrecipitationHeader = txtPrecipitationHeader;
        this.txtSnowcover1 = txtSnowcover1;
        this.txtSnowcover2 = txtSnowcover2;
        this.txtSnowcover3 = txtSnowcover3;
        this.txtSnowcover4 = txtSnowcover4;
        this.txtSnowcover5 = txtSnowcover5;
        this.txtSnowcover6 = txtSnowcover6;
        this.txtSnowcover7 = txtSnowcover7;
        this.txtSnowcover8 = txtSnowcover8;
        this.txtSnowcoverHeader = txtSnowcoverHeader;
        this.txtSunrise = txtSunrise;
        this.txtSunset = txtSunset;
        this.txtTemperature1 = txtTemperature1;
        this.txtTemperature2 = txtTemperature2;
        this.txtTemperature3 = txtTemperature3;
        this.txtTemperature4 = txtTemperature4;
        this.txtTemperature5 = txtTemperature5;
        this.txtTemperature6 = txtTemperature6;
        this.txtTemperature7 = txtTemperature7;
        this.txtTemperature8 = txtTemperature8;
        this.txtTime1 = txtTime1;
        this.txtTime2 = txtTime2;
        this.txtTime3 = txtTime3;
        this.txtTime4 = txtTime4;
        this.txtTime5 = txtTime5;
        this.txtTime6 = txtTime6;
        this.txtTime7 = txtTime7;
        this.txtTime8 = txtTime8;
        this.txtWind1 = txtWind1;
        this.txtWind2 = txtWind2;
        this.txtWind3 = txtWind3;
        this.txtWind4 = txtWind4;
        this.txtWind5 = txtWind5;
        this.txtWind6 = txtWind6;
        this.txtWind7 = txtWind7;
        this.txtWind8 = txtWind8;
        this.txtWindHeader = txtWindHeader;
    }

    /**
     * Fulfils ViewBinding's contract with the return type narrowed to LinearLayout, matching the
     * cast in bind, so callers can use layout-specific methods without a cast of their own.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached form: with no parent the inflater has none to build layout parameters for, and
     * nothing is attached, so the caller must add the returned root to a hierarchy itself.
     */
    @NonNull
    public static WeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which keeps the three-argument form away from
        // its addView call.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the row and binds it in one step. When attachToParent is true, parent must be
     * non-null because the root is added with parent.addView. When it is false, parent may be null
     * and is passed only to the inflater.
     */
    @NonNull
    public static WeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is passed as false even when the caller asked to attach. With true, the
        // inflater would return the parent rather than the row, and bind would then search and
        // cast the wrong view. Passing parent still lets the inflater build layout parameters
        // suited to it.
        View root = inflater.inflate(R.layout.weather_forecast_item, parent, false);
        // Attaching happens here, after inflation, so root is still the row itself. With
        // attachToParent true and a null parent, this step throws NullPointerException before any
        // binding takes place.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a child view is absent, the row has already been
        // added to parent by the time bind throws.
        return bind(root);
    }

    /**
     * Also works on a view inflated outside this class. rootView must be a LinearLayout whose
     * descendants carry all the listed IDs. If one is absent, bind throws NullPointerException
     * naming the first such ID; a view of the wrong class under an ID, or a root that is not a
     * LinearLayout, gives ClassCastException instead.
     */
    @NonNull
    public static WeatherForecastItemBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, the code below the block
        // still knows which ID was being looked up. Each step assigns it before its lookup, so on
        // failure it holds exactly the ID that came back null.
        int id;
        // The labelled block acts as a chain of early exits: any break missingId skips the
        // remaining lookups and the constructor call and lands on the throw after the block, while
        // the successful path returns from inside and never reaches it.
        missingId: {
        // Lookups run in alphabetical order of ID name, and only the first absent view in this
        // order is reported. For example, if txtTime4 and txtWind2 were both absent, the sequence
        // breaks at txtTime4 and the message names it, while txtWind2 is never checked.
        id = R.id.imgSunrise;
        // findChildViewById searches the children of rootView and their descendants, not rootView
        // itself, and returns null when rootView is not a ViewGroup; in that case this first
        // lookup fails and the error names imgSunrise. The generic result is cast at this
        // assignment, so a non-ImageView under this ID throws ClassCastException here.
        ImageView imgSunrise = ViewBindings.findChildViewById(rootView, id);
        // A null result means no descendant carries the ID. Breaking out instead of throwing here
        // keeps a single shared error path for all the lookups.
        if (imgSunrise == null) {
            break missingId;
        }

        id = R.id.imgSunset;
        ImageView imgSunset = ViewBindings.findChildViewById(rootView, id);
        if (imgSunset == null) {
            break missingId;
        }

        // Eight weather-image lookups follow in numeric order; each is required, so a layout that
        // drops any of these views fails binding, even one that displays fewer slots.
        id = R.id.imgWeatherForecast1;
        ImageView imgWeatherForecast1 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast1 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast2;
        ImageView imgWeatherForecast2 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast2 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast3;
        ImageView imgWeatherForecast3 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast3 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast4;
        ImageView imgWeatherForecast4 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast4 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast5;
        ImageView imgWeatherForecast5 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast5 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast6;
        ImageView imgWeatherForecast6 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast6 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast7;
        ImageView imgWeatherForecast7 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast7 == null) {
            break missingId;
        }

        id = R.id.imgWeatherForecast8;
        ImageView imgWeatherForecast8 = ViewBindings.findChildViewById(rootView, id);
        if (imgWeatherForecast8 == null) {
            break missingId;
        }

        // Wind images use their own IDs, separate from the wind text views looked up further down;
        // both sets are required, so each numbered slot needs an image and a text view.
        id = R.id.imgWind1;
        ImageView imgWind1 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind1 == null) {
            break missingId;
        }

        id = R.id.imgWind2;
        ImageView imgWind2 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind2 == null) {
            break missingId;
        }

        id = R.id.imgWind3;
        ImageView imgWind3 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind3 == null) {
            break missingId;
        }

        id = R.id.imgWind4;
        ImageView imgWind4 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind4 == null) {
            break missingId;
        }

        id = R.id.imgWind5;
        ImageView imgWind5 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind5 == null) {
            break missingId;
        }

        id = R.id.imgWind6;
        ImageView imgWind6 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind6 == null) {
            break missingId;
        }

        id = R.id.imgWind7;
        ImageView imgWind7 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind7 == null) {
            break missingId;
        }

        id = R.id.imgWind8;
        ImageView imgWind8 = ViewBindings.findChildViewById(rootView, id);
        if (imgWind8 == null) {
            break missingId;
        }

        // The first lookup whose target is a container rather than a leaf view; the inferred type
        // here is LinearLayout, matching the field's declared type.
        id = R.id.linearSunTimes;
        LinearLayout linearSunTimes = ViewBindings.findChildViewById(rootView, id);
        if (linearSunTimes == null) {
            break missingId;
        }

        // Inferred as RelativeLayout; the root itself cannot satisfy this or any other ID, because
        // the search covers only what lies beneath rootView.
        id = R.id.rowHeader;
        RelativeLayout rowHeader = ViewBindings.findChildViewById(rootView, id);
        if (rowHeader == null) {
            break missingId;
        }

        // The text lookups start here and keep the same pattern: assign id, look up, break on
        // null.
        id = R.id.txtDay;
        TextView txtDay = ViewBindings.findChildViewById(rootView, id);
        if (txtDay == null) {
            break missingId;
        }

        // txtDay, txtElevation and txtLocation belong to no numbered group but are just as
        // required as the slots.
        id = R.id.txtElevation;
        TextView txtElevation = ViewBindings.findChildViewById(rootView, id);
        if (txtElevation == null) {
            break missingId;
        }

        id = R.id.txtIsotherm1;
        TextView txtIsotherm1 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm1 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm2;
        TextView txtIsotherm2 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm2 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm3;
        TextView txtIsotherm3 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm3 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm4;
        TextView txtIsotherm4 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm4 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm5;
        TextView txtIsotherm5 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm5 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm6;
        TextView txtIsotherm6 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm6 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm7;
        TextView txtIsotherm7 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm7 == null) {
            break missingId;
        }

        id = R.id.txtIsotherm8;
        TextView txtIsotherm8 = ViewBindings.findChildViewById(rootView, id);
        if (txtIsotherm8 == null) {
            break missingId;
        }

        id = R.id.txtIsothermHeader;
        TextView txtIsothermHeader = ViewBindings.findChildViewById(rootView, id);
        if (txtIsothermHeader == null) {
            break missingId;
        }

        id = R.id.txtLocation;
        TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
        if (txtLocation == null) {
            break missingId;
        }

        // If the layout holds the same ID more than once, the search returns the match under the
        // earliest direct child of rootView in child order. Duplicates therefore do not fail
        // binding, but only one of them is bound.
        id = R.id.txtPrecipitation1;
        TextView txtPrecipitation1 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation1 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation2;
        TextView txtPrecipitation2 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation2 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation3;
        TextView txtPrecipitation3 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation3 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation4;
        TextView txtPrecipitation4 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation4 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation5;
        TextView txtPrecipitation5 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation5 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation6;
        TextView txtPrecipitation6 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation6 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation7;
        TextView txtPrecipitation7 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation7 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitation8;
        TextView txtPrecipitation8 = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitation8 == null) {
            break missingId;
        }

        id = R.id.txtPrecipitationHeader;
        TextView txtPrecipitationHeader = ViewBindings.findChildViewById(rootView, id);
        if (txtPrecipitationHeader == null) {
            break missingId;
        }

        id = R.id.txtSnowcover1;
        TextView txtSnowcover1 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover1 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover2;
        TextView txtSnowcover2 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover2 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover3;
        TextView txtSnowcover3 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover3 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover4;
        TextView txtSnowcover4 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover4 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover5;
        TextView txtSnowcover5 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover5 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover6;
        TextView txtSnowcover6 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover6 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover7;
        TextView txtSnowcover7 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover7 == null) {
            break missingId;
        }

        id = R.id.txtSnowcover8;
        TextView txtSnowcover8 = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcover8 == null) {
            break missingId;
        }

        id = R.id.txtSnowcoverHeader;
        TextView txtSnowcoverHeader = ViewBindings.findChildViewById(rootView, id);
        if (txtSnowcoverHeader == null) {
            break missingId;
        }

        // txtSunrise and txtSunset are searched from rootView, not from linearSunTimes, so they
        // bind wherever they sit in the tree; nothing here checks that they are nested inside
        // linearSunTimes.
        id = R.id.txtSunrise;
        TextView txtSunrise = ViewBindings.findChildViewById(rootView, id);
        if (txtSunrise == null) {
            break missingId;
        }

        id = R.id.txtSunset;
        TextView txtSunset = ViewBindings.findChildViewById(rootView, id);
        if (txtSunset == null) {
            break missingId;
        }

        id = R.id.txtTemperature1;
        TextView txtTemperature1 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature1 == null) {
            break missingId;
        }

        id = R.id.txtTemperature2;
        TextView txtTemperature2 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature2 == null) {
            break missingId;
        }

        id = R.id.txtTemperature3;
        TextView txtTemperature3 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature3 == null) {
            break missingId;
        }

        id = R.id.txtTemperature4;
        TextView txtTemperature4 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature4 == null) {
            break missingId;
        }

        id = R.id.txtTemperature5;
        TextView txtTemperature5 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature5 == null) {
            break missingId;
        }

        id = R.id.txtTemperature6;
        TextView txtTemperature6 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature6 == null) {
            break missingId;
        }

        id = R.id.txtTemperature7;
        TextView txtTemperature7 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature7 == null) {
            break missingId;
        }

        id = R.id.txtTemperature8;
        TextView txtTemperature8 = ViewBindings.findChildViewById(rootView, id);
        if (txtTemperature8 == null) {
            break missingId;
        }

        // The digit is part of each resource name, and nothing here iterates over slots, so adding
        // a ninth slot means a new field, parameter, assignment and lookup in every group.
        id = R.id.txtTime1;
        TextView txtTime1 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime1 == null) {
            break missingId;
        }

        id = R.id.txtTime2;
        TextView txtTime2 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime2 == null) {
            break missingId;
        }

        id = R.id.txtTime3;
        TextView txtTime3 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime3 == null) {
            break missingId;
        }

        id = R.id.txtTime4;
        TextView txtTime4 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime4 == null) {
            break missingId;
        }

        id = R.id.txtTime5;
        TextView txtTime5 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime5 == null) {
            break missingId;
        }

        id = R.id.txtTime6;
        TextView txtTime6 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime6 == null) {
            break missingId;
        }

        id = R.id.txtTime7;
        TextView txtTime7 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime7 == null) {
            break missingId;
        }

        id = R.id.txtTime8;
        TextView txtTime8 = ViewBindings.findChildViewById(rootView, id);
        if (txtTime8 == null) {
            break missingId;
        }

        // These wind text views are separate from imgWind1 to imgWind8, so the text and image for
        // one slot are two distinct views with their own IDs.
        id = R.id.txtWind1;
        TextView txtWind1 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind1 == null) {
            break missingId;
        }

        id = R.id.txtWind2;
        TextView txtWind2 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind2 == null) {
            break missingId;
        }

        id = R.id.txtWind3;
        TextView txtWind3 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind3 == null) {
            break missingId;
        }

        id = R.id.txtWind4;
        TextView txtWind4 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind4 == null) {
            break missingId;
        }

        id = R.id.txtWind5;
        TextView txtWind5 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind5 == null) {
            break missingId;
        }

        id = R.id.txtWind6;
        TextView txtWind6 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind6 == null) {
            break missingId;
        }

        id = R.id.txtWind7;
        TextView txtWind7 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind7 == null) {
            break missingId;
        }

        id = R.id.txtWind8;
        TextView txtWind8 = ViewBindings.findChildViewById(rootView, id);
        if (txtWind8 == null) {
            break missingId;
        }

        // This is the last lookup; passing its check means all required children were found, so
        // only the root cast below can still fail.
        id = R.id.txtWindHeader;
        TextView txtWindHeader = ViewBindings.findChildViewById(rootView, id);
        if (txtWindHeader == null) {
            break missingId;
        }

        // The cast to LinearLayout runs only after all lookups succeed, so a root of another class
        // that still contains every ID gets ClassCastException here rather than the missing-ID
        // error below. Arguments must stay in the constructor's parameter order: many share a
        // type, so a swap would still compile but would bind the wrong view to a field.
        return new WeatherForecastItemBinding((LinearLayout) rootView, imgSunrise, imgSunset, imgWeatherForecast1,
                imgWeatherForecast2, imgWeatherForecast3, imgWeatherForecast4, imgWeatherForecast5, imgWeatherForecast6,
                imgWeatherForecast7, imgWeatherForecast8, imgWind1, imgWind2, imgWind3, imgWind4, imgWind5, imgWind6,
                imgWind7, imgWind8, linearSunTimes, rowHeader, txtDay, txtElevation, txtIsotherm1, txtIsotherm2,
                txtIsotherm3, txtIsotherm4, txtIsotherm5, txtIsotherm6, txtIsotherm7, txtIsotherm8, txtIsothermHeader,
                txtLocation, txtPrecipitation1, txtPrecipitation2, txtPrecipitation3, txtPrecipitation4,
                txtPrecipitation5, txtPrecipitation6, txtPrecipitation7, txtPrecipitation8, txtPrecipitationHeader,
                txtSnowcover1, txtSnowcover2, txtSnowcover3, txtSnowcover4, txtSnowcover5, txtSnowcover6,
                txtSnowcover7, txtSnowcover8, txtSnowcoverHeader, txtSunrise, txtSunset, txtTemperature1,
                txtTemperature2, txtTemperature3, txtTemperature4, txtTemperature5, txtTemperature6, txtTemperature7,
                txtTemperature8, txtTime1, txtTime2, txtTime3, txtTime4, txtTime5, txtTime6, txtTime7, txtTime8,
                txtWind1, txtWind2, txtWind3, txtWind4, txtWind5, txtWind6, txtWind7, txtWind8, txtWindHeader);
        }
        // getResourceName turns the numeric ID into its full resource name, for example
        // "com.evvatia.w:id/txtWind3", so the message points at the layout entry. It uses
        // rootView's resources, so the ID must resolve there. If it has no name,
        // Resources.NotFoundException is thrown instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
