/*
 * Binds the toolbar_button_mapswitch layout, holding its FrameLayout root and a required
 * ImageView. The inflate overloads build the view tree and delegate to bind. bind either returns a
 * binding with the child found or throws NullPointerException naming the absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ToolbarButtonMapswitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgMapSwitch;

  private ToolbarButtonMapswitchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgMapSwitch) {
    this.rootView = rootView;
    this.imgMapSwitch = imgMapSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonMapswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonMapswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attachToParent true triggers
    // addView separately. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_button_mapswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonMapswitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMapSwitch;
      // The lookup's result is cast to ImageView at this assignment. A view of another type under
      // this id throws ClassCastException rather than the missing-view error.
      ImageView imgMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgMapSwitch == null) {
        break missingId;
      }

      return new ToolbarButtonMapswitchBinding((FrameLayout) rootView, imgMapSwitch);
    }
    // The name comes back in package:type/entry form, ending in id/imgMapSwitch, and is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
