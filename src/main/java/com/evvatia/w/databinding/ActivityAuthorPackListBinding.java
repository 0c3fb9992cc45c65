/*
 * Wraps the author pack list layout: a LinearLayout root with a single required RecyclerView.
 * inflate creates the views and defers to bind, which either returns a binding holding both
 * references or throws with the missing view's resource name.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/** Binding for activity_author_pack_list: a LinearLayout holding the packs list. */
public final class ActivityAuthorPackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView packsRecyclerview;

  private ActivityAuthorPackListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView packsRecyclerview) {
    this.rootView = rootView;
    this.packsRecyclerview = packsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorPackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the parent only supplies layout params, and
    // the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_author_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorPackListBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the error path can only name R.id.packs_recyclerview.
    missingId: {
      id = R.id.packs_recyclerview;
      RecyclerView packsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (packsRecyclerview == null) {
        break missingId;
      }

      // Casting assumes bind receives this layout's root; another root type throws
      // ClassCastException.
      return new ActivityAuthorPackListBinding((LinearLayout) rootView, packsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
