/*
 * Wraps an inflated completed-outing card layout so callers get typed references to its views
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view to bind. Both paths end in bind, which finds every required
 * child by ID and fails on the first one absent. The constructor is private and reached only from
 * bind, so every public field of a returned instance refers to a view that was found. The instance
 * holds no other state.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class ItemCompletedOutingBinding implements ViewBinding {
  /**
   * The card at the root of the inflated layout; getRoot returns it, and it is the same object
   * stored in theOutingCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Container inside the card; bind looks it up first, so a layout missing it reports
   * activity_main even when other views are also absent.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * The h- and v-prefixed fields are ConstraintLayout Guideline helpers; bind requires every one
   * of them, so removing any guideline from the layout makes bind throw.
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

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ImageView outingImage;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final CardView theOutingCard;

  @NonNull
  public final TextView txtCompletedName;

  @NonNull
  public final TextView txtCompletedType;

  @NonNull
  public final TextView txtConnectionStatus;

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

  /**
   * Private so that instances come only from bind, after each lookup has returned non-null; the
   * arguments are stored as given.
   */
  private ItemCompletedOutingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull Guideline hGuideline0,
      @NonNull Guideline hGuideline002, @NonNull Guideline hGuideline005,
      @NonNull Guideline hGuideline095, @NonNull Guideline hGuideline098,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2,
      @NonNull Guideline hGuideline3, @NonNull Guideline hGuideline4,
      @NonNull CircleImageView imgProfile, @NonNull ProgressBar loader,
      @NonNull ImageView outingImage, @NonNull CardView theOutingCard,
      @NonNull TextView txtCompletedName, @NonNull TextView txtCompletedType,
      @NonNull TextView txtConnectionStatus, @NonNull Guideline vGuideline002,
      @NonNull Guideline vGuideline095, @NonNull Guideline vGuideline098,
      @NonNull Guideline vGuideline1, @NonNull Guideline vGuideline15,
      @NonNull Guideline vGuideline2, @NonNull Guideline vGuideline3) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.hGuideline0 = hGuideline0;
    this.hGuideline002 = hGuideline002;
    this.hGuideline005 = hGuideline005;
    this.hGuideline095 = hGuideline095;
    this.hGuideline098 = hGuideline098;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.hGuideline3 = hGuideline3;
    this.hGuideline4 = hGuideline4;
    this.imgProfile = imgProfile;
    this.loader = loader;
    this.outingImage = outingImage;
    this.theOutingCard = theOutingCard;
    this.txtCompletedName = txtCompletedName;
    this.txtCompletedType = txtCompletedType;
    this.txtConnectionStatus = txtConnectionStatus;
    this.vGuideline002 = vGuideline002;
    this.vGuideline095 = vGuideline095;
    this.vGuideline098 = vGuideline098;
    this.vGuideline1 = vGuideline1;
    this.vGuideline15 = vGuideline15;
    this.vGuideline2 = vGuideline2;
    this.vGuideline3 = vGuideline3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * root's layout_ attributes are dropped; use the three-argument form when the card goes into a
   * list or other ViewGroup.
   */
  @NonNull
  public static ItemCompletedOutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletedOutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout parameters apply, but passes false so that attaching
    // happens below and the returned root is the card rather than the parent.
    View root = inflater.inflate(R.layout.item_completed_outing, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required ID in a fixed order with ViewBindings.findChildViewById, which searches
   * below the root; id always holds the most recent ID tried, so leaving the labeled block lets
   * the code after it report exactly that ID.
   */
  @NonNull
  public static ItemCompletedOutingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_main;
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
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

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.outingImage;
      ImageView outingImage = ViewBindings.findChildViewById(rootView, id);
      if (outingImage == null) {
        break missingId;
      }

      // The root itself is the card, so it is cast instead of looked up; a root that is not a
      // CardView throws ClassCastException here, but only after the thirteen lookups above have
      // succeeded.
      CardView theOutingCard = (CardView) rootView;

      id = R.id.txtCompletedName;
      TextView txtCompletedName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedName == null) {
        break missingId;
      }

      id = R.id.txtCompletedType;
      TextView txtCompletedType = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedType == null) {
        break missingId;
      }

      id = R.id.txtConnectionStatus;
      TextView txtConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionStatus == null) {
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

      // Reached only when all twenty-three lookups returned non-null; the root is passed twice,
      // once as rootView and once as theOutingCard.
      return new ItemCompletedOutingBinding((CardView) rootView, activityMain, hGuideline0,
          hGuideline002, hGuideline005, hGuideline095, hGuideline098, hGuideline1, hGuideline2,
          hGuideline3, hGuideline4, imgProfile, loader, outingImage, theOutingCard,
          txtCompletedName, txtCompletedType, txtConnectionStatus, vGuideline002, vGuideline095,
          vGuideline098, vGuideline1, vGuideline15, vGuideline2, vGuideline3);
    }
    // Example: if txtCompletedType is absent but every earlier view exists, id still holds
    // R.id.txtCompletedType, getResourceName turns it into the full name ending in
    // id/txtCompletedType, and the message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
