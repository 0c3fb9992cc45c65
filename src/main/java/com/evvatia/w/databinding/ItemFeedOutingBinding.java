/*
 * Holds typed references to the views of the item_feed_outing layout, whose root is a CardView, so
 * callers reach each view through a field instead of searching by id. The two inflate methods
 * build the tree from R.layout.item_feed_outing and hand it to bind. bind looks up each required
 * child by id in a fixed order, and only then calls the private constructor, which stores every
 * reference in a final field. If any id is missing, bind throws instead, so no instance with an
 * unset field can exist.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evvatia.w.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets generic code take the root through getRoot without knowing this
 * layout's fields.
 */
public final class ItemFeedOutingBinding implements ViewBinding {
  /**
   * The top of the view tree, returned by getRoot; bind fills it and theOutingCard from the same
   * rootView, so the two name one object.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first in bind, so when activity_main is absent it is the id the error names,
   * whatever else is also missing.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  /**
   * This and the other guideline fields are required like every field here: deleting one of their
   * ids from the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final Guideline hGuideline0;

  @NonNull
  public final Guideline hGuideline002;

  @NonNull
  public final Guideline hGuideline005;

  @NonNull
  public final Guideline hGuideline095;

  @NonNull
  public final Guideline hGuideline098;

  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final Guideline hGuideline3;

  @NonNull
  public final Guideline hGuideline4;

  /**
   * A LottieAnimationView from the Lottie library; bind only checks that a view with R.id.heart
   * exists, and the assignment to this type throws ClassCastException if the layout puts another
   * view type there.
   */
  @NonNull
  public final LottieAnimationView heart;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgPremium;

  /**
   * A CircleImageView from the de.hdodenhof library, found by the same generic lookup as the plain
   * ImageViews around it.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linearMapImage;

  @NonNull
  public final ImageView outingImage;

  /**
   * Unlike the other views, this one is not a child: bind casts the root itself into it, because
   * findChildViewById searches only beneath the view it is given.
   */
  @NonNull
  public final CardView theOutingCard;

  @NonNull
  public final TextView txtActivityType;

  @NonNull
  public final TextView txtCommentCount;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLikeCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOutingDevicePartner;

  @NonNull
  public final TextView txtRouteCreation;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtSkitourOuting;

  @NonNull
  public final TextView txtSummitName;

  @NonNull
  public final Guideline vGuideline002;

  @NonNull
  public final Guideline vGuideline095;

  @NonNull
  public final Guideline vGuideline098;

  @NonNull
  public final Guideline vGuideline1;

  @NonNull
  public final Guideline vGuideline15;

  @NonNull
  public final Guideline vGuideline2;

  @NonNull
  public final Guideline vGuideline3;

  private ItemFeedOutingBinding(@NonNull CardView rootView, @NonNull ConstraintLayout activityMain,
      @NonNull ImageView btnComment, @NonNull ImageView btnLike, @NonNull Guideline hGuideline0,
      @NonNull Guideline hGuideline002, @NonNull Guideline hGuideline005,
      @NonNull Guideline hGuideline095, @NonNull Guideline hGuideline098,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2, @NonNull Guideline hGuideline3,
      @NonNull Guideline hGuideline4, @NonNull LottieAnimationView heart, @NonNull ImageView imgMap,
      @NonNull ImageView imgPremium, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout linearMapImage, @NonNull ImageView outingImage,
      @NonNull CardView theOutingCard, @NonNull TextView txtActivityType,
      @NonNull TextView txtCommentCount, @NonNull TextView txtConditions, @NonNull TextView txtDate,
      @NonNull TextView txtLikeCount, @NonNull TextView txtName,
      @NonNull TextView txtOutingDevicePartner, @NonNull TextView txtRouteCreation,
      @NonNull TextView txtRouteName, @NonNull TextView txtSkitourOuting,
      @NonNull TextView txtSummitName, @NonNull Guideline vGuideline002,
      @NonNull Guideline vGuideline095, @NonNull Guideline vGuideline098,
      @NonNull Guideline vGuideline1, @NonNull Guideline vGuideline15,
      @NonNull Guideline vGuideline2, @NonNull Guideline vGuideline3) {
    // These store references, as Java assigns objects, so text or images set through these fields
    // change the views on screen.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.hGuideline0 = hGuideline0;
    this.hGuideline002 = hGuideline002;
    this.hGuideline005 = hGuideline005;
    this.hGuideline095 = hGuideline095;
    this.hGuideline098 = hGuideline098;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.hGuideline3 = hGuideline3;
    this.hGuideline4 = hGuideline4;
    this.heart = heart;
    this.imgMap = imgMap;
    this.imgPremium = imgPremium;
    this.imgProfile = imgProfile;
    this.linearMapImage = linearMapImage;
    this.outingImage = outingImage;
    this.theOutingCard = theOutingCard;
    this.txtActivityType = txtActivityType;
    this.txtCommentCount = txtCommentCount;
    this.txtConditions = txtConditions;
    this.txtDate = txtDate;
    this.txtLikeCount = txtLikeCount;
    this.txtName = txtName;
    this.txtOutingDevicePartner = txtOutingDevicePartner;
    this.txtRouteCreation = txtRouteCreation;
    this.txtRouteName = txtRouteName;
    this.txtSkitourOuting = txtSkitourOuting;
    this.txtSummitName = txtSummitName;
    this.vGuideline002 = vGuideline002;
    this.vGuideline095 = vGuideline095;
    this.vGuideline098 = vGuideline098;
    this.vGuideline1 = vGuideline1;
    this.vGuideline15 = vGuideline15;
    this.vGuideline2 = vGuideline2;
    this.vGuideline3 = vGuideline3;
  }

  /**
   * Returns the CardView stored by the constructor, the same view bind received.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with no parent the
   * inflater has nothing to build the root's layout params from, so the layout_ attributes on the
   * layout file's root are not applied.
   */
  @NonNull
  public static ItemFeedOutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The returned binding is the same whether attachToParent is set or not; the flag only decides
   * whether the root is added to parent. attachToParent true requires a non-null parent, since
   * addView is then called on it.
   */
  @NonNull
  public static ItemFeedOutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater builds layout params suited to it, for
    // example RecyclerView layout params under a RecyclerView, without adding the view yet.
    View root = inflater.inflate(R.layout.item_feed_outing, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind throws for a missing id the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated elsewhere. rootView
   * must be a CardView, or the cast that fills theOutingCard throws ClassCastException partway
   * through the lookups.
   */
  @NonNull
  public static ItemFeedOutingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order of the fields, so only the earliest missing one is reported:
      // if both btnLike and txtName are gone, the message names btnLike and says nothing of
      // txtName.
      id = R.id.activity_main;
      // findChildViewById returns null rather than throwing when no view beneath rootView has the
      // id, and the null check after each lookup relies on that.
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btnComment;
      ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.h_guideline0;
      Guideline hGuideline0 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline0 == null) {
        break missingId;
      }

      id = R.id.h_guideline002;
      Guideline hGuideline002 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline002 == null) {
        break missingId;
      }

      id = R.id.h_guideline005;
      Guideline hGuideline005 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline005 == null) {
        break missingId;
      }

      id = R.id.h_guideline095;
      Guideline hGuideline095 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline095 == null) {
        break missingId;
      }

      id = R.id.h_guideline098;
      Guideline hGuideline098 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline098 == null) {
        break missingId;
      }

      id = R.id.h_guideline1;
      Guideline hGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.h_guideline2;
      Guideline hGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.h_guideline3;
      Guideline hGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline3 == null) {
        break missingId;
      }

      id = R.id.h_guideline4;
      Guideline hGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline4 == null) {
        break missingId;
      }

      id = R.id.heart;
      LottieAnimationView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.imgMap;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linearMapImage;
      LinearLayout linearMapImage = ViewBindings.findChildViewById(rootView, id);
      if (linearMapImage == null) {
        break missingId;
      }

      id = R.id.outingImage;
      ImageView outingImage = ViewBindings.findChildViewById(rootView, id);
      if (outingImage == null) {
        break missingId;
      }

      // No id is set for this step, since it cannot break out to the label; if rootView is not a
      // CardView the cast throws ClassCastException instead of the missing-view error.
      CardView theOutingCard = (CardView) rootView;

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
        break missingId;
      }

      id = R.id.txtCommentCount;
      TextView txtCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentCount == null) {
        break missingId;
      }

      id = R.id.txtConditions;
      TextView txtConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtConditions == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      TextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOutingDevicePartner;
      TextView txtOutingDevicePartner = ViewBindings.findChildViewById(rootView, id);
      if (txtOutingDevicePartner == null) {
        break missingId;
      }

      id = R.id.txtRouteCreation;
      TextView txtRouteCreation = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteCreation == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.txtSkitourOuting;
      TextView txtSkitourOuting = ViewBindings.findChildViewById(rootView, id);
      if (txtSkitourOuting == null) {
        break missingId;
      }

      id = R.id.txtSummitName;
      TextView txtSummitName = ViewBindings.findChildViewById(rootView, id);
      if (txtSummitName == null) {
        break missingId;
      }

      id = R.id.v_guideline002;
      Guideline vGuideline002 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline002 == null) {
        break missingId;
      }

      id = R.id.v_guideline095;
      Guideline vGuideline095 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline095 == null) {
        break missingId;
      }

      id = R.id.v_guideline098;
      Guideline vGuideline098 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline098 == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline1 == null) {
        break missingId;
      }

      id = R.id.v_guideline15;
      Guideline vGuideline15 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline15 == null) {
        break missingId;
      }

      id = R.id.v_guideline2;
      Guideline vGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline2 == null) {
        break missingId;
      }

      id = R.id.v_guideline3;
      Guideline vGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline3 == null) {
        break missingId;
      }

      // Reached only when no check broke out; rootView is passed twice, as the root and as
      // theOutingCard, so getRoot() and theOutingCard return the same CardView.
      return new ItemFeedOutingBinding((CardView) rootView, activityMain, btnComment, btnLike,
          hGuideline0, hGuideline002, hGuideline005, hGuideline095, hGuideline098, hGuideline1,
          hGuideline2, hGuideline3, hGuideline4, heart, imgMap, imgPremium, imgProfile,
          linearMapImage, outingImage, theOutingCard, txtActivityType, txtCommentCount,
          txtConditions, txtDate, txtLikeCount, txtName, txtOutingDevicePartner, txtRouteCreation,
          txtRouteName, txtSkitourOuting, txtSummitName, vGuideline002, vGuideline095,
          vGuideline098, vGuideline1, vGuideline15, vGuideline2, vGuideline3);
    }
    // getResourceName gives the full name, such as com.evvatia.w:id/btnLike, so the message shows
    // exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the failed lookup's id; throwing instead of
    // returning null matches bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
