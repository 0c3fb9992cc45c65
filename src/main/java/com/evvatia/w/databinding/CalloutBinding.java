/*
 * Binds the callout layout, whose RelativeLayout root holds an info image, a LinearLayout and two
 * text views for a name and details. inflate builds the tree and bind collects the children into
 * fields. One field, rootCallout, refers to the root itself, so rootCallout and getRoot() return
 * the same object.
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

public final class CalloutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout linearCallout;

  /**
   * Not looked up by id: bind assigns the root view here, so changes made through rootCallout
   * affect the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootCallout;

  @NonNull
  public final TextView txtCalloutDetails;

  @NonNull
  public final TextView txtCalloutName;

  private CalloutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgInfo,
      @NonNull LinearLayout linearCallout, @NonNull RelativeLayout rootCallout,
      @NonNull TextView txtCalloutDetails, @NonNull TextView txtCalloutName) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.linearCallout = linearCallout;
    this.rootCallout = rootCallout;
    this.txtCalloutDetails = txtCalloutDetails;
    this.txtCalloutName = txtCalloutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it is used only for layout parameters; the addView call that follows
    // does any attaching.
    View root = inflater.inflate(R.layout.callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalloutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four children are looked up by id. The root is handled by the cast in between, which can
    // throw ClassCastException but never takes the missing-id path.
    missingId: {
      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.linearCallout;
      LinearLayout linearCallout = ViewBindings.findChildViewById(rootView, id);
      if (linearCallout == null) {
        break missingId;
      }

      RelativeLayout rootCallout = (RelativeLayout) rootView;

      id = R.id.txtCalloutDetails;
      TextView txtCalloutDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCalloutDetails == null) {
        break missingId;
      }

      id = R.id.txtCalloutName;
      TextView txtCalloutName = ViewBindings.findChildViewById(rootView, id);
      if (txtCalloutName == null) {
        break missingId;
      }

      return new CalloutBinding((RelativeLayout) rootView, imgInfo, linearCallout, rootCallout,
          txtCalloutDetails, txtCalloutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
