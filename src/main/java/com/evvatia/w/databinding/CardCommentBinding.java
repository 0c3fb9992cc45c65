/*
 * Binds the card_comment layout: a CardView root with a ConstraintLayout, a circular profile
 * image, name and comment text views, and four Guideline views among its descendants. inflate
 * creates the tree and bind gathers the ten public fields, nine through lookups by id and one,
 * cardNotificationItem, by casting the root. Instances hold only view references and no other
 * state.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CardCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Same object as rootView. bind fills it by casting the root rather than looking up an id, so no
   * missing-id error can arise for it.
   */
  @NonNull
  public final CardView cardNotificationItem;

  /**
   * Guidelines are required children just like the text views: a layout lacking any of the four
   * cannot be bound.
   */
  @NonNull
  public final Guideline hGuideline100;

  @NonNull
  public final CircleImageView imgNotificationProfile;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final Guideline vGuideline01;

  @NonNull
  public final Guideline vGuideline100;

  @NonNull
  public final Guideline vGuideline40;

  @NonNull
  public final Guideline vGuideline90;

  private CardCommentBinding(@NonNull CardView rootView, @NonNull ConstraintLayout activityMain,
      @NonNull CardView cardNotificationItem, @NonNull Guideline hGuideline100,
      @NonNull CircleImageView imgNotificationProfile, @NonNull TextView txtComment,
      @NonNull TextView txtName, @NonNull Guideline vGuideline01, @NonNull Guideline vGuideline100,
      @NonNull Guideline vGuideline40, @NonNull Guideline vGuideline90) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cardNotificationItem = cardNotificationItem;
    this.hGuideline100 = hGuideline100;
    this.imgNotificationProfile = imgNotificationProfile;
    this.txtComment = txtComment;
    this.txtName = txtName;
    this.vGuideline01 = vGuideline01;
    this.vGuideline100 = vGuideline100;
    this.vGuideline40 = vGuideline40;
    this.vGuideline90 = vGuideline90;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent; the card gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order of the constructor arguments. With both txtName and v_guideline40
    // absent, txtName is reached first, so the exception names txtName and v_guideline40 is never
    // checked.
    missingId: {
      id = R.id.activity_main;
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a CardView. It runs before the
      // later lookups, so that case skips the missing-id message.
      CardView cardNotificationItem = (CardView) rootView;

      id = R.id.h_guideline100;
      Guideline hGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline100 == null) {
        break missingId;
      }

      id = R.id.imgNotificationProfile;
      CircleImageView imgNotificationProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationProfile == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.v_guideline01;
      Guideline vGuideline01 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline01 == null) {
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

      id = R.id.v_guideline90;
      Guideline vGuideline90 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline90 == null) {
        break missingId;
      }

      return new CardCommentBinding((CardView) rootView, activityMain, cardNotificationItem,
          hGuideline100, imgNotificationProfile, txtComment, txtName, vGuideline01, vGuideline100,
          vGuideline40, vGuideline90);
    }
    // Reached only after a break, when id names the absent view; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
