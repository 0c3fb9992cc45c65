/*
 * Binds the weather_forecast_pager layout, whose root is a BlurView, to typed fields for an image,
 * a ViewPager and a progress bar. Inflation goes through bind, which looks up the three children
 * by ID in order and throws on the first one missing. The root is exposed twice: getRoot and
 * topBlurView both hold the same BlurView.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evvatia.w.R;

import eightbitlab.com.blurview.BlurView;

public final class WeatherForecastPagerBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final ImageView imgMeteoBlue;

  /**
   * Same instance as rootView, because bind fills it with the cast root rather than a child
   * lookup.
   */
  @NonNull
  public final BlurView topBlurView;

  @NonNull
  public final ViewPager viewPagerWeather;

  @NonNull
  public final ProgressBar weatherForecastProgressBar;

  private WeatherForecastPagerBinding(@NonNull BlurView rootView,
      @NonNull ImageView imgMeteoBlue, @NonNull BlurView topBlurView,
      @NonNull ViewPager viewPagerWeather, @NonNull ProgressBar weatherForecastProgressBar) {
    this.rootView = rootView;
    this.imgMeteoBlue = imgMeteoBlue;
    this.topBlurView = topBlurView;
    this.viewPagerWeather = viewPagerWeather;
    this.weatherForecastProgressBar = weatherForecastProgressBar;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherForecastPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherForecastPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.weather_forecast_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherForecastPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in the order imgMeteoBlue, viewPagerWeather,
      // weather_forecast_progress_bar. id keeps the last one tried, so a break reports that view.
      id = R.id.imgMeteoBlue;
      ImageView imgMeteoBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgMeteoBlue == null) {
        break missingId;
      }

      // Taken from the root itself, so this step cannot break out of the block. A root of another
      // type throws ClassCastException here.
      BlurView topBlurView = (BlurView) rootView;

      id = R.id.viewPagerWeather;
      ViewPager viewPagerWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeather == null) {
        break missingId;
      }

      // The field name differs from the snake_case ID. If this lookup fails, id holds
      // R.id.weather_forecast_progress_bar and the message names that entry.
      id = R.id.weather_forecast_progress_bar;
      ProgressBar weatherForecastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastProgressBar == null) {
        break missingId;
      }

      return new WeatherForecastPagerBinding((BlurView) rootView, imgMeteoBlue, topBlurView,
          viewPagerWeather, weatherForecastProgressBar);
    }
    // This point is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
