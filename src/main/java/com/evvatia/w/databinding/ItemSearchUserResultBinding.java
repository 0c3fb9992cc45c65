/*
 * Gives typed access to the ten views of the item_search_user_result layout under a
 * LinearLayoutCompat root: a ConstraintLayout, a button, a CircleImageView, a LinearLayout, a
 * TextView and five Guidelines. Both inflate overloads build the tree and hand its root to bind.
 * bind looks up each ID in field order and stops at the first miss with a NullPointerException
 * naming it. The public fields are usable only on an instance bind returned, so each is non-null
 * and of the declared type.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchUserResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A ConstraintLayout nested inside the LinearLayoutCompat root, looked up by activity_main; it
   * is not the root itself.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final AppCompatButton btnFollowUnfollow;

  /**
   * The Guideline fields are exposed like any other view, and bind requires each one to be
   * present.
   */
  @NonNull
  public final Guideline hGuideline100;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout linearFollowCard;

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

  /**
   * Private; the only caller is bind, after all ten lookups succeeded.
   */
  private ItemSearchUserResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout activityMain, @NonNull AppCompatButton btnFollowUnfollow,
      @NonNull Guideline hGuideline100, @NonNull CircleImageView imgUser,
      @NonNull LinearLayout linearFollowCard, @NonNull TextView txtName,
      @NonNull Guideline vGuideline05, @NonNull Guideline vGuideline100,
      @NonNull Guideline vGuideline40, @NonNull Guideline vGuideline95) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.hGuideline100 = hGuideline100;
    this.imgUser = imgUser;
    this.linearFollowCard = linearFollowCard;
    this.txtName = txtName;
    this.vGuideline05 = vGuideline05;
    this.vGuideline100 = vGuideline100;
    this.vGuideline40 = vGuideline40;
    this.vGuideline95 = vGuideline95;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; addView below requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_user_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserResultBinding bind(@NonNull View rootView) {
    int missingId;
    // Each lookup breaks out on null, so the order of the checks decides which ID is reported.
    // With btnFollowUnfollow and txtName both absent, the message names btnFollowUnfollow.
    missingId: {
      // findChildViewById is generic and its result is cast to the declared type on assignment. A
      // view with this ID but a different class throws ClassCastException here, not the
      // NullPointerException below.
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, R.id.activity_main);
      if (activityMain == null) {
        missingId = R.id.activity_main;
        break missingId;
      }

      AppCompatButton btnFollowUnfollow = ViewBindings.findChildViewById(rootView, R.id.btnFollowUnfollow);
      if (btnFollowUnfollow == null) {
        missingId = R.id.btnFollowUnfollow;
        break missingId;
      }

      Guideline hGuideline100 = ViewBindings.findChildViewById(rootView, R.id.h_guideline100);
      if (hGuideline100 == null) {
        missingId = R.id.h_guideline100;
        break missingId;
      }

      // The declared type is CircleImageView, so a plain ImageView with this ID fails the cast on
      // assignment.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, R.id.imgUser);
      if (imgUser == null) {
        missingId = R.id.imgUser;
        break missingId;
      }

      LinearLayout linearFollowCard = ViewBindings.findChildViewById(rootView, R.id.linearFollowCard);
      if (linearFollowCard == null) {
        missingId = R.id.linearFollowCard;
        break missingId;
      }

      TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txtName);
      if (txtName == null) {
        missingId = R.id.txtName;
        break missingId;
      }

      Guideline vGuideline05 = ViewBindings.findChildViewById(rootView, R.id.v_guideline05);
      if (vGuideline05 == null) {
        missingId = R.id.v_guideline05;
        break missingId;
      }

      Guideline vGuideline100 = ViewBindings.findChildViewById(rootView, R.id.v_guideline100);
      if (vGuideline100 == null) {
        missingId = R.id.v_guideline100;
        break missingId;
      }

      Guideline vGuideline40 = ViewBindings.findChildViewById(rootView, R.id.v_guideline40);
      if (vGuideline40 == null) {
        missingId = R.id.v_guideline40;
        break missingId;
      }

      Guideline vGuideline95 = ViewBindings.findChildViewById(rootView, R.id.v_guideline95);
      if (vGuideline95 == null) {
        missingId = R.id.v_guideline95;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemSearchUserResultBinding((LinearLayoutCompat) rootView, activityMain,
          btnFollowUnfollow, hGuideline100, imgUser, linearFollowCard, txtName, vGuideline05,
          vGuideline100, vGuideline40, vGuideline95);
    }
    // Resolves the integer ID to its package:id/name form for the error message.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
