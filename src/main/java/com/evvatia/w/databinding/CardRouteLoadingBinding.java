/*
 * Binds the card_route_loading layout to ten fields: nine children looked up by ID plus
 * theOutingCard, which is the root itself. inflate inflates the layout and hands it to bind. bind
 * checks each child in order and constructs the binding only after every lookup succeeds. A
 * returned instance therefore has no null fields, and theOutingCard and getRoot refer to the same
 * CardView.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class CardRouteLoadingBinding implements ViewBinding {
  /**
   * Private root, the same object as theOutingCard; getRoot returns it unchanged.
   */
  @NonNull
  private final CardView rootView;

  /**
   * activityMain is a ConstraintLayout found by ID below the root, not the root itself, so the
   * layout must contain such a child.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final Guideline hGuideline100;

  @NonNull
  public final ImageView imgRoute;

  /**
   * Typed as android.widget.LinearLayout rather than LinearLayoutCompat, unlike the card_route
   * binding, so the view with this ID in this layout must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Set from a cast of rootView, not from a lookup, so it can never be missing and always equals
   * rootView.
   */
  @NonNull
  public final CardView theOutingCard;

  @NonNull
  public final TextView txtActivityType;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final Guideline vGuideline0;

  @NonNull
  public final Guideline vGuideline100;

  @NonNull
  public final Guideline vGuideline40;

  /**
   * Private; it receives the root twice, as rootView and as theOutingCard, and stores both without
   * checks.
   */
  private CardRouteLoadingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull Guideline hGuideline100,
      @NonNull ImageView imgRoute, @NonNull LinearLayout linearLayout,
      @NonNull CardView theOutingCard, @NonNull TextView txtActivityType,
      @NonNull TextView txtRouteName, @NonNull Guideline vGuideline0,
      @NonNull Guideline vGuideline100, @NonNull Guideline vGuideline40) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.hGuideline100 = hGuideline100;
    this.imgRoute = imgRoute;
    this.linearLayout = linearLayout;
    this.theOutingCard = theOutingCard;
    this.txtActivityType = txtActivityType;
    this.txtRouteName = txtRouteName;
    this.vGuideline0 = vGuideline0;
    this.vGuideline100 = vGuideline100;
    this.vGuideline40 = vGuideline40;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRouteLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRouteLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attach stays false so bind gets the layout root
    // directly.
    View root = inflater.inflate(R.layout.card_route_loading, parent, false);
    // A true attachToParent requires a non-null parent; the view is attached before bind runs and
    // remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRouteLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break here jumps to the throw with id holding the ID of the first view that was not found.
    missingId: {
      id = R.id.activity_main;
      // null means no such view below rootView; a view with this ID of another type makes the
      // assignment throw ClassCastException.
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.h_guideline100;
      Guideline hGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline100 == null) {
        break missingId;
      }

      id = R.id.imgRoute;
      ImageView imgRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgRoute == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This cast happens mid-sequence, so a root that is not a CardView throws ClassCastException
      // before txtActivityType and the later views are even checked.
      CardView theOutingCard = (CardView) rootView;

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.v_guideline0;
      Guideline vGuideline0 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline0 == null) {
        break missingId;
      }

      id = R.id.v_guideline100;
      Guideline vGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline100 == null) {
        break missingId;
      }

      id = R.id.v_guideline40;
      Guideline vGuideline40 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline40 == null) {
        break missingId;
      }

      // Reached only after all nine lookups pass; the second cast of rootView cannot fail, because
      // the earlier cast already succeeded.
      return new CardRouteLoadingBinding((CardView) rootView, activityMain, hGuideline100, imgRoute,
          linearLayout, theOutingCard, txtActivityType, txtRouteName, vGuideline0, vGuideline100,
          vGuideline40);
    }
    // Example: if h_guideline100 is absent, id is R.id.h_guideline100, and the message ends with
    // its full name, of the form package:id/h_guideline100.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
