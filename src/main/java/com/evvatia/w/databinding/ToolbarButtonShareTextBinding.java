/*
 * Binds the toolbar_button_share_text layout, holding its FrameLayout root and a required
 * TextView. The inflate overloads build the view tree and delegate to bind. bind returns a binding
 * only when the child is found, and otherwise throws NullPointerException naming the id.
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

public final class ToolbarButtonShareTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareText;

  private ToolbarButtonShareTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonShareTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonShareTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params without attaching. addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_button_share_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonShareTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_text;
      // The result is cast to TextView at this assignment, so a view of another type under
      // share_text throws ClassCastException.
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      return new ToolbarButtonShareTextBinding((FrameLayout) rootView, shareText);
    }
    // The message ends with the full resource name, in package:type/entry form ending in
    // id/share_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
