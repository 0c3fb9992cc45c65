/*
 * Builds or binds the weather forecast screen and keeps typed references to its loading indicator
 * and forecast pager. inflate creates the tree and calls bind; bind requires both views and
 * reports the first missing one by resource name in a NullPointerException, so callers never
 * receive a binding with a null field.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvatia.w.R;

/**
 * Binds R.layout.activity_weather_forecast: a RelativeLayout root with progressBar and
 * viewPagerWeather among its descendants.
 */
public final class ActivityWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 viewPagerWeather;

  private ActivityWeatherForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 viewPagerWeather) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPagerWeather = viewPagerWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrower than ViewBinding's View return type, so callers get the RelativeLayout without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weather_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherForecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar is checked before viewPagerWeather; that order decides which id the error
      // reports when both are absent.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPagerWeather;
      ViewPager2 viewPagerWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeather == null) {
        break missingId;
      }

      // Requires bind to receive a RelativeLayout root.
      return new ActivityWeatherForecastBinding((RelativeLayout) rootView, progressBar,
          viewPagerWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
