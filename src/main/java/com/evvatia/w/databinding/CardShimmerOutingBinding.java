/*
 * Collects the views of the card_shimmer_outing layout into one object, with a final public field
 * for each named child and for the CardView root. The inflate overloads inflate that layout and
 * pass the root to bind, which can also be given a tree inflated elsewhere. bind searches for
 * twenty-two child ids one after another; the first absent one ends the search and is reported by
 * resource name, so any returned binding has every field set. The root is cast rather than
 * searched for, and appears both as theOutingCard and through getRoot.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Instances come only from bind through the private constructor, and every field is final, so the
 * set of views a binding holds never changes after creation.
 */
public final class CardShimmerOutingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final Guideline hGuideline0;

  @NonNull
  public final Guideline hGuideline002;

  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final Guideline hGuideline3;

  @NonNull
  public final Guideline hGuideline4;

  /**
   * Typed as the library CircleImageView, so the view with the imgProfile id must be that class or
   * a subclass; a plain ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView outingImage;

  /**
   * Not a child: bind fills this with the root cast to CardView, which makes it the same object as
   * rootView.
   */
  @NonNull
  public final CardView theOutingCard;

  @NonNull
  public final TextView txtActivityType;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtConditions;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRouteCreation;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtSummitName;

  @NonNull
  public final Guideline vGuideline002;

  @NonNull
  public final Guideline vGuideline098;

  @NonNull
  public final Guideline vGuideline1;

  @NonNull
  public final Guideline vGuideline2;

  @NonNull
  public final Guideline vGuideline3;

  /**
   * The parameters follow the order of the fields, and bind passes them by position. Because many
   * share a type, swapping two Guideline or TextView arguments would still compile but bind the
   * wrong views.
   */
  private CardShimmerOutingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull Guideline hGuideline0,
      @NonNull Guideline hGuideline002, @NonNull Guideline hGuideline1,
      @NonNull Guideline hGuideline2, @NonNull Guideline hGuideline3,
      @NonNull Guideline hGuideline4, @NonNull CircleImageView imgProfile,
      @NonNull ImageView outingImage, @NonNull CardView theOutingCard,
      @NonNull TextView txtActivityType, @NonNull TextView txtComment,
      @NonNull TextView txtConditions, @NonNull TextView txtDate, @NonNull TextView txtName,
      @NonNull TextView txtRouteCreation, @NonNull TextView txtRouteName,
      @NonNull TextView txtSummitName, @NonNull Guideline vGuideline002,
      @NonNull Guideline vGuideline098, @NonNull Guideline vGuideline1,
      @NonNull Guideline vGuideline2, @NonNull Guideline vGuideline3) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.hGuideline0 = hGuideline0;
    this.hGuideline002 = hGuideline002;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.hGuideline3 = hGuideline3;
    this.hGuideline4 = hGuideline4;
    this.imgProfile = imgProfile;
    this.outingImage = outingImage;
    this.theOutingCard = theOutingCard;
    this.txtActivityType = txtActivityType;
    this.txtComment = txtComment;
    this.txtConditions = txtConditions;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtRouteCreation = txtRouteCreation;
    this.txtRouteName = txtRouteName;
    this.txtSummitName = txtSummitName;
    this.vGuideline002 = vGuideline002;
    this.vGuideline098 = vGuideline098;
    this.vGuideline1 = vGuideline1;
    this.vGuideline2 = vGuideline2;
    this.vGuideline3 = vGuideline3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView stored by the constructor, the same reference as theOutingCard.
    return rootView;
  }

  @NonNull
  public static CardShimmerOutingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the returned root belongs to no container, and
    // its layout attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShimmerOutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent is used here
    // only for layout params, and the explicit addView below attaches the root.
    View root = inflater.inflate(R.layout.card_shimmer_outing, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true. The add comes before bind, so
      // a failed lookup leaves the root in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShimmerOutingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id always holds the id of the current lookup, so a break carries the first id, in this
    // order, that has no matching view. If two views are absent, say txtDate and vGuideline3, only
    // txtDate is named.
    missingId: {
      id = R.id.activity_main;
      // This assignment casts the result of the generic lookup, so an id that belongs to a view of
      // another class throws ClassCastException rather than taking the break.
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

      id = R.id.outingImage;
      ImageView outingImage = ViewBindings.findChildViewById(rootView, id);
      if (outingImage == null) {
        break missingId;
      }

      // The root is cast here, after eight lookups. A root that is not a CardView throws
      // ClassCastException only if those eight ids were all found; otherwise the missing-view
      // exception comes first.
      CardView theOutingCard = (CardView) rootView;

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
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

      // Reached only when all twenty-two lookups succeed. The second cast of rootView cannot fail,
      // because theOutingCard already came from the same cast.
      return new CardShimmerOutingBinding((CardView) rootView, activityMain, hGuideline0,
          hGuideline002, hGuideline1, hGuideline2, hGuideline3, hGuideline4, imgProfile, outingImage,
          theOutingCard, txtActivityType, txtComment, txtConditions, txtDate, txtName,
          txtRouteCreation, txtRouteName, txtSummitName, vGuideline002, vGuideline098, vGuideline1,
          vGuideline2, vGuideline3);
    }
    // getResourceName yields package:type/entry, so a missing txtDate gives "Missing required view
    // with ID: com.evvatia.w:id/txtDate". The exception type is NullPointerException, not a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
