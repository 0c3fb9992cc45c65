/*
 * Binds the views of the two-row coach popup layout to typed fields, so callers reach them without
 * repeated lookups. A caller gets an instance through inflate, which builds the view tree from the
 * layout resource and hands it to bind, or calls bind directly on a tree that is already inflated.
 * bind resolves nine child views in a fixed order. It builds the object only when every one of
 * them is present, and otherwise throws an error naming the first missing id. All fields are
 * final, so an instance keeps the views it was built with.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class TwoRowsCoachPopupBinding implements ViewBinding {
  /**
   * The top-level view of the popup, kept private so that it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageButton closePopupBtn;

  @NonNull
  public final CardView coachCardview;

  @NonNull
  public final ImageView coachRow1Image;

  @NonNull
  public final TextView coachRow1Text;

  @NonNull
  public final ImageView coachRow2Image;

  @NonNull
  public final TextView coachRow2Text;

  @NonNull
  public final TextView coachTitle;

  @NonNull
  public final ImageView triangle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private TwoRowsCoachPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ImageButton closePopupBtn,
      @NonNull CardView coachCardview, @NonNull ImageView coachRow1Image,
      @NonNull TextView coachRow1Text, @NonNull ImageView coachRow2Image,
      @NonNull TextView coachRow2Text, @NonNull TextView coachTitle, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.closePopupBtn = closePopupBtn;
    this.coachCardview = coachCardview;
    this.coachRow1Image = coachRow1Image;
    this.coachRow1Text = coachRow1Text;
    this.coachRow2Image = coachRow2Image;
    this.coachRow2Text = coachRow2Text;
    this.coachTitle = coachTitle;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoRowsCoachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoRowsCoachPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets parent supply layout params during inflation, while
    // bind still receives the layout's own root. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.two_rows_coach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoRowsCoachPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this block leaves id holding the resource id of the view that was not found.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.backgroundLayout;
      // Searches the descendants of rootView, not rootView itself, and yields null when no
      // descendant has this id.
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.closePopupBtn;
      ImageButton closePopupBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePopupBtn == null) {
        break missingId;
      }

      id = R.id.coach_cardview;
      CardView coachCardview = ViewBindings.findChildViewById(rootView, id);
      if (coachCardview == null) {
        break missingId;
      }

      id = R.id.coach_row1_image;
      ImageView coachRow1Image = ViewBindings.findChildViewById(rootView, id);
      if (coachRow1Image == null) {
        break missingId;
      }

      id = R.id.coach_row1_text;
      TextView coachRow1Text = ViewBindings.findChildViewById(rootView, id);
      if (coachRow1Text == null) {
        break missingId;
      }

      id = R.id.coach_row2_image;
      ImageView coachRow2Image = ViewBindings.findChildViewById(rootView, id);
      if (coachRow2Image == null) {
        break missingId;
      }

      id = R.id.coach_row2_text;
      TextView coachRow2Text = ViewBindings.findChildViewById(rootView, id);
      if (coachRow2Text == null) {
        break missingId;
      }

      id = R.id.coach_title;
      TextView coachTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachTitle == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new TwoRowsCoachPopupBinding((ConstraintLayout) rootView, backgroundLayout,
          closePopupBtn, coachCardview, coachRow1Image, coachRow1Text, coachRow2Image,
          coachRow2Text, coachTitle, triangle);
    }
    // getResourceName gives the full package:type/entry name, so the error message names the
    // layout id instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
