/*
 * Binds the activity_pack_topos_list layout, giving callers a button, a nested ConstraintLayout, a
 * text view, a ShimmerFrameLayout and a RecyclerView as typed fields next to the ConstraintLayout
 * root. inflate builds the view tree and delegates to bind, which looks up the five child IDs in
 * order and either constructs the binding or throws NullPointerException with the first missing
 * ID's resource name.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evvatia.w.R;

/** A ViewBinding for a {@link ConstraintLayout} layout resource. */
public final class ActivityPackToposListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Bound from R.id.buy_pack_btn; the field name is the camelCase form of the ID.
   */
  @NonNull public final AppCompatButton buyPackBtn;

  @NonNull public final ConstraintLayout constraintLayout2;

  @NonNull public final TextView packNameTxt;

  @NonNull public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull public final RecyclerView toposRecyclerview;

  private ActivityPackToposListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buyPackBtn, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView packNameTxt, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull RecyclerView toposRecyclerview) {
    this.rootView = rootView;
    this.buyPackBtn = buyPackBtn;
    this.constraintLayout2 = constraintLayout2;
    this.packNameTxt = packNameTxt;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toposRecyclerview = toposRecyclerview;
  }

  /**
   * Returns the view passed to bind, so adding it to a window shows the same views the fields
   * point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackToposListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackToposListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to addView so the
    // returned view is always the layout's own root, which bind expects.
    @NonNull View root = inflater.inflate(R.layout.activity_pack_topos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackToposListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block lets any failed lookup skip the constructor call with a break; the
      // String named missingId after it does not clash with the label, since Java keeps labels and
      // variables in separate namespaces.
      id = R.id.buy_pack_btn;
      AppCompatButton buyPackBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyPackBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.packNameTxt;
      TextView packNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (packNameTxt == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.topos_recyclerview;
      RecyclerView toposRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (toposRecyclerview == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views, so every field the constructor stores
      // is non-null.
      return new ActivityPackToposListBinding((ConstraintLayout) rootView, buyPackBtn,
          constraintLayout2, packNameTxt, shimmerViewContainer, toposRecyclerview);
    }
    // Reports the resource name, not the field name: "Missing required view with ID:
    // com.evvatia.w:id/shimmer_view_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
