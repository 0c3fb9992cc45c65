/*
 * Wraps the activity_outing_comments layout so callers get its root LinearLayout, footer, list and
 * comment field as typed final fields instead of repeated lookups. Callers go through inflate,
 * which creates the view tree and hands it to bind; bind can also be used alone on a view tree
 * inflated elsewhere. bind resolves each required child by ID and either builds the instance or
 * throws, naming the first ID it could not find.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

/** A ViewBinding for a {@link LinearLayout} layout resource. */
public final class ActivityOutingCommentsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Set from the root view itself in bind, so it is the same object getRoot returns, not a
   * separate child.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final LinearLayout layoutFooter;

  @NonNull public final ListView lstSearchResults;

  @NonNull public final EditText txtCommentEdit;

  private ActivityOutingCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutFooter,
      @NonNull ListView lstSearchResults, @NonNull EditText txtCommentEdit) {
    this.rootView = rootView;
    this.container = container;
    this.layoutFooter = layoutFooter;
    this.lstSearchResults = lstSearchResults;
    this.txtCommentEdit = txtCommentEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutingCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutingCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout
    // parameters without adding the view; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    @NonNull View root = inflater.inflate(R.layout.activity_outing_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutingCommentsBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Lookups run in field order; the first null breaks out past the return, leaving id set to
    // that lookup for the error below.
    missingId: {
      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.lstSearchResults;
      ListView lstSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (lstSearchResults == null) {
        break missingId;
      }

      id = R.id.txtCommentEdit;
      EditText txtCommentEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentEdit == null) {
        break missingId;
      }

      return new ActivityOutingCommentsBinding((LinearLayout) rootView, container, layoutFooter,
          lstSearchResults, txtCommentEdit);
    }
    // id still holds the lookup that failed, giving e.g. "Missing required view with ID:
    // com.evvatia.w:id/layout_footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
