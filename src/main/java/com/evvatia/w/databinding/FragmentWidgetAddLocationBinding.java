/*
 * Binds fragment_widget_add_location, a LinearLayoutCompat root with one required AppCompatButton,
 * to a small immutable holder. Both inflate overloads inflate detached, optionally attach to the
 * given parent, and call bind. bind looks up add_location_button and either returns the holder or
 * throws a NullPointerException naming that resource.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentWidgetAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton addLocationButton;

  private FragmentWidgetAddLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton addLocationButton) {
    this.rootView = rootView;
    this.addLocationButton = addLocationButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_widget_add_location, parent, false);
    if (attachToParent) {
      // Parent can be null only when attachToParent is false; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetAddLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_location_button;
      AppCompatButton addLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (addLocationButton == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat or this cast throws ClassCastException; the
      // button lookup has succeeded by this point.
      return new FragmentWidgetAddLocationBinding((LinearLayoutCompat) rootView, addLocationButton);
    }
    // Only one id is ever looked up here, so the message always names add_location_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
