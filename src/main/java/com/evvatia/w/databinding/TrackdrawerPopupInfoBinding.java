/*
 * Binds the trackdrawer_popup_info layout, whose root is a LinearLayoutCompat holding a required
 * message TextView. Both inflate overloads build the tree and pass it to bind. bind either returns
 * a binding with the TextView found or throws NullPointerException naming the absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class TrackdrawerPopupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView messageTv;

  private TrackdrawerPopupInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackdrawerPopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackdrawerPopupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToParent true adds the root
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.trackdrawer_popup_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackdrawerPopupInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new TrackdrawerPopupInfoBinding((LinearLayoutCompat) rootView, messageTv);
    }
    // getResourceName gives the package:type/entry form, ending in id/messageTv, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
