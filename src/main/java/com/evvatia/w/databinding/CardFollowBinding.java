/*
 * Binds the card_follow layout: a CardView root with a ConstraintLayout, a circular user image,
 * name and location text, a follow/unfollow button, a LinearLayout and four Guidelines among its
 * descendants. inflate creates the tree and bind fills twelve public fields, eleven through id
 * lookups and cardSearchResult by casting the root. A missing child stops bind at the first absent
 * id in lookup order and raises an exception naming it, so it never returns a partly filled
 * binding.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CardFollowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final Button btnFollowUnfollow;

  /**
   * Refers to the root CardView itself, the same object getRoot() returns; it is never looked up
   * by id.
   */
  @NonNull
  public final CardView cardSearchResult;

  @NonNull
  public final Guideline hGuideline100;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout linearFollowCard;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final Guideline vGuideline05;

  @NonNull
  public final Guideline vGuideline100;

  @NonNull
  public final Guideline vGuideline40;

  @NonNull
  public final Guideline vGuideline95;

  private CardFollowBinding(@NonNull CardView rootView, @NonNull ConstraintLayout activityMain,
      @NonNull Button btnFollowUnfollow, @NonNull CardView cardSearchResult,
      @NonNull Guideline hGuideline100, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout linearFollowCard, @NonNull TextView txtLocation,
      @NonNull TextView txtName, @NonNull Guideline vGuideline05, @NonNull Guideline vGuideline100,
      @NonNull Guideline vGuideline40, @NonNull Guideline vGuideline95) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.cardSearchResult = cardSearchResult;
    this.hGuideline100 = hGuideline100;
    this.imgUser = imgUser;
    this.linearFollowCard = linearFollowCard;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.vGuideline05 = vGuideline05;
    this.vGuideline100 = vGuideline100;
    this.vGuideline40 = vGuideline40;
    this.vGuideline95 = vGuideline95;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the card as the returned view; the parent is used
    // only for layout parameters until the optional addView.
    View root = inflater.inflate(R.layout.card_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks each lookup in turn. If linearFollowCard is absent, the four earlier lookups have
    // succeeded, id equals R.id.linearFollowCard, and the remaining six are skipped.
    missingId: {
      id = R.id.activity_main;
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btnFollowUnfollow;
      Button btnFollowUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollow == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // here after the first two lookups have passed, and never reaches the missing-view
      // exception.
      CardView cardSearchResult = (CardView) rootView;

      id = R.id.h_guideline100;
      Guideline hGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline100 == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.linearFollowCard;
      LinearLayout linearFollowCard = ViewBindings.findChildViewById(rootView, id);
      if (linearFollowCard == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.v_guideline05;
      Guideline vGuideline05 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline05 == null) {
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

      id = R.id.v_guideline95;
      Guideline vGuideline95 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline95 == null) {
        break missingId;
      }

      // The constructor is reached only when all eleven lookups found a view, which is what makes
      // every @NonNull field hold.
      return new CardFollowBinding((CardView) rootView, activityMain, btnFollowUnfollow,
          cardSearchResult, hGuideline100, imgUser, linearFollowCard, txtLocation, txtName,
          vGuideline05, vGuideline100, vGuideline40, vGuideline95);
    }
    // The numeric id becomes its resource name here, so the message names the layout entry that is
    // missing rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
