/*
 * Binds the fragment_weather_forecast layout, a RelativeLayout root with an ImageView and a
 * ViewPager2, to typed fields. inflate builds the tree detached, attaches it when asked, then
 * delegates to bind. bind looks up imgMeteoBlue and then viewPagerWeather, and returns a new
 * holder only if both exist; otherwise it throws a NullPointerException naming the missing one.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvatia.w.R;

public final class FragmentWeatherForecastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMeteoBlue;

  @NonNull
  public final ViewPager2 viewPagerWeather;

  private FragmentWeatherForecastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMeteoBlue, @NonNull ViewPager2 viewPagerWeather) {
    this.rootView = rootView;
    this.imgMeteoBlue = imgMeteoBlue;
    this.viewPagerWeather = viewPagerWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weather_forecast, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherForecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if both children are missing, only imgMeteoBlue is reported,
      // since the first null breaks out before viewPagerWeather is searched.
      id = R.id.imgMeteoBlue;
      ImageView imgMeteoBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgMeteoBlue == null) {
        break missingId;
      }

      id = R.id.viewPagerWeather;
      ViewPager2 viewPagerWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeather == null) {
        break missingId;
      }

      return new FragmentWeatherForecastBinding((RelativeLayout) rootView, imgMeteoBlue,
          viewPagerWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
