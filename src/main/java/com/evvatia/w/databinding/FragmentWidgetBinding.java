/*
 * Binds the fragment_widget layout, whose LinearLayoutCompat root holds two CardViews plus text,
 * image and layout children, to fourteen typed fields. The inflate overloads inflate the tree
 * detached, attach it to a parent only when asked, and delegate to bind. bind resolves each child
 * in a fixed sequence and builds the holder only when all are present, so a returned instance
 * never has a null field. The first absent child aborts with a NullPointerException that names it.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentWidgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view bind received, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView widgetAvalanceLocation;

  @NonNull
  public final CardView widgetAvalancheCard;

  @NonNull
  public final ImageView widgetAvalancheLevel;

  /**
   * Declared as plain View, so the lookup accepts any widget type for widget_blankspace.
   */
  @NonNull
  public final View widgetBlankspace;

  @NonNull
  public final TextView widgetTemperature;

  @NonNull
  public final TextView widgetUserLocation;

  @NonNull
  public final TextView widgetViewForecastLong;

  @NonNull
  public final CardView widgetWeatherCard;

  @NonNull
  public final LinearLayout widgetWeatherDataLayout;

  @NonNull
  public final ImageView widgetWeatherIcon;

  @NonNull
  public final LinearLayout widgetWeatherLinearlayout;

  @NonNull
  public final ImageView widgetWindDirection;

  @NonNull
  public final TextView widgetWindSpeed;

  /**
   * Arguments are positional and several share a type, such as the six TextViews. A reordering
   * here must match the call at the end of bind, or views land in the wrong fields without any
   * compile error.
   */
  private FragmentWidgetBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView textView10,
      @NonNull TextView widgetAvalanceLocation, @NonNull CardView widgetAvalancheCard,
      @NonNull ImageView widgetAvalancheLevel, @NonNull View widgetBlankspace,
      @NonNull TextView widgetTemperature, @NonNull TextView widgetUserLocation,
      @NonNull TextView widgetViewForecastLong, @NonNull CardView widgetWeatherCard,
      @NonNull LinearLayout widgetWeatherDataLayout, @NonNull ImageView widgetWeatherIcon,
      @NonNull LinearLayout widgetWeatherLinearlayout, @NonNull ImageView widgetWindDirection,
      @NonNull TextView widgetWindSpeed) {
    this.rootView = rootView;
    this.textView10 = textView10;
    this.widgetAvalanceLocation = widgetAvalanceLocation;
    this.widgetAvalancheCard = widgetAvalancheCard;
    this.widgetAvalancheLevel = widgetAvalancheLevel;
    this.widgetBlankspace = widgetBlankspace;
    this.widgetTemperature = widgetTemperature;
    this.widgetUserLocation = widgetUserLocation;
    this.widgetViewForecastLong = widgetViewForecastLong;
    this.widgetWeatherCard = widgetWeatherCard;
    this.widgetWeatherDataLayout = widgetWeatherDataLayout;
    this.widgetWeatherIcon = widgetWeatherIcon;
    this.widgetWeatherLinearlayout = widgetWeatherLinearlayout;
    this.widgetWindDirection = widgetWindDirection;
    this.widgetWindSpeed = widgetWindSpeed;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching is decided by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is what the error path reports after a break.
    int id;
    missingId: {
      // The fourteen lookups run top to bottom and stop at the first null. For example, if
      // widget_weather_card is missing, the eight views before it are found and discarded, id
      // holds R.id.widget_weather_card, and the five after it are never searched.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.widget_avalance_location;
      TextView widgetAvalanceLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetAvalanceLocation == null) {
        break missingId;
      }

      id = R.id.widget_avalanche_card;
      CardView widgetAvalancheCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetAvalancheCard == null) {
        break missingId;
      }

      id = R.id.widget_avalanche_level;
      ImageView widgetAvalancheLevel = ViewBindings.findChildViewById(rootView, id);
      if (widgetAvalancheLevel == null) {
        break missingId;
      }

      id = R.id.widget_blankspace;
      View widgetBlankspace = ViewBindings.findChildViewById(rootView, id);
      if (widgetBlankspace == null) {
        break missingId;
      }

      id = R.id.widget_temperature;
      TextView widgetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (widgetTemperature == null) {
        break missingId;
      }

      id = R.id.widget_user_location;
      TextView widgetUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (widgetUserLocation == null) {
        break missingId;
      }

      id = R.id.widget_view_forecast_long;
      TextView widgetViewForecastLong = ViewBindings.findChildViewById(rootView, id);
      if (widgetViewForecastLong == null) {
        break missingId;
      }

      id = R.id.widget_weather_card;
      CardView widgetWeatherCard = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherCard == null) {
        break missingId;
      }

      id = R.id.widget_weather_data_layout;
      LinearLayout widgetWeatherDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherDataLayout == null) {
        break missingId;
      }

      id = R.id.widget_weather_icon;
      ImageView widgetWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherIcon == null) {
        break missingId;
      }

      id = R.id.widget_weather_linearlayout;
      LinearLayout widgetWeatherLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeatherLinearlayout == null) {
        break missingId;
      }

      id = R.id.widget_wind_direction;
      ImageView widgetWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (widgetWindDirection == null) {
        break missingId;
      }

      id = R.id.widget_wind_speed;
      TextView widgetWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (widgetWindSpeed == null) {
        break missingId;
      }

      // All fourteen children were found; the root must also be a LinearLayoutCompat or this cast
      // throws ClassCastException.
      return new FragmentWidgetBinding((LinearLayoutCompat) rootView, textView10,
          widgetAvalanceLocation, widgetAvalancheCard, widgetAvalancheLevel, widgetBlankspace,
          widgetTemperature, widgetUserLocation, widgetViewForecastLong, widgetWeatherCard,
          widgetWeatherDataLayout, widgetWeatherIcon, widgetWeatherLinearlayout,
          widgetWindDirection, widgetWindSpeed);
    }
    // Turns the numeric id into its resource name, so the message identifies which child of
    // fragment_widget is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
