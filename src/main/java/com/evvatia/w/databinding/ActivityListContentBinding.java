/*
 * Binds the activity_list_content layout, a LinearLayout root holding two TextViews, content and
 * idText. inflate creates the tree and calls bind, which looks up content first and then id_text,
 * throwing a NullPointerException that names the first one it cannot find.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView idText;

  private ActivityListContentBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView idText) {
    this.rootView = rootView;
    this.content = content;
    this.idText = idText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent without
    // adding it; adding happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If content is missing, id_text is never checked, so the error always names the earlier of
    // the two when both are absent.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.id_text;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      // Both TextViews were found; the cast requires the layout's top-level view to be a
      // LinearLayout.
      return new ActivityListContentBinding((LinearLayout) rootView, content, idText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
