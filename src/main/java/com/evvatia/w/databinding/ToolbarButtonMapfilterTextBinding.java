/*
 * Binds the toolbar_button_mapfilter_text layout, holding its FrameLayout root and its one
 * required TextView. Both inflate overloads build the view tree and pass it to bind. If the child
 * is absent, bind throws NullPointerException naming its id, so a returned binding never holds a
 * null view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ToolbarButtonMapfilterTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView imgMapSwitch;

  private ToolbarButtonMapfilterTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imgMapSwitch) {
    this.rootView = rootView;
    this.imgMapSwitch = imgMapSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonMapfilterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonMapfilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_button_mapfilter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonMapfilterTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMapSwitch;
      TextView imgMapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgMapSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ToolbarButtonMapfilterTextBinding((FrameLayout) rootView, imgMapSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
