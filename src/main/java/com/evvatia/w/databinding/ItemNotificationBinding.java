/*
 * Wraps the item_notification layout, whose CardView root holds a ConstraintLayout, a circular
 * profile image, an unread-indicator view, two TextViews and four Guidelines. inflate builds the
 * tree and passes its root to bind. bind resolves each child by id in the order the fields are
 * listed and only then creates the binding, so every field is non-null once construction succeeds.
 * The card field and getRoot refer to the same view, because the layout's root is the card itself.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final CardView cardNotificationItem;

  /**
   * The Guideline fields are bound like any other child, so removing a guideline from the layout
   * makes bind throw even though guidelines only position other views.
   */
  @NonNull
  public final Guideline hGuideline100;

  @NonNull
  public final CircleImageView imgNotificationProfile;

  /**
   * Typed as plain View, so a view of any type carrying this id satisfies the binding.
   */
  @NonNull
  public final View notificationUnreadIndicator;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final Guideline vGuideline01;

  @NonNull
  public final Guideline vGuideline100;

  @NonNull
  public final Guideline vGuideline40;

  @NonNull
  public final Guideline vGuideline90;

  private ItemNotificationBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activityMain, @NonNull CardView cardNotificationItem,
      @NonNull Guideline hGuideline100, @NonNull CircleImageView imgNotificationProfile,
      @NonNull View notificationUnreadIndicator, @NonNull TextView txtResult,
      @NonNull TextView txtTime, @NonNull Guideline vGuideline01,
      @NonNull Guideline vGuideline100, @NonNull Guideline vGuideline40,
      @NonNull Guideline vGuideline90) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cardNotificationItem = cardNotificationItem;
    this.hGuideline100 = hGuideline100;
    this.imgNotificationProfile = imgNotificationProfile;
    this.notificationUnreadIndicator = notificationUnreadIndicator;
    this.txtResult = txtResult;
    this.txtTime = txtTime;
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
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the card root itself; the root is attached
    // here only on request.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.activity_main;
      ConstraintLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      // The card needs no lookup or null check because it is the root. If the root is not a
      // CardView, this cast throws ClassCastException before the remaining children are searched.
      CardView cardNotificationItem = (CardView) rootView;

      id = R.id.h_guideline100;
      Guideline hGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline100 == null) {
        break missingId;
      }

      id = R.id.imgNotificationProfile;
      // The lookup's generic result is cast on assignment, so a view with this id that is not a
      // CircleImageView throws ClassCastException rather than reaching the missing-view message.
      CircleImageView imgNotificationProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationProfile == null) {
        break missingId;
      }

      id = R.id.notificationUnreadIndicator;
      View notificationUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (notificationUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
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

      // Reaching this check means all earlier lookups succeeded. If only v_guideline90 is absent,
      // id still holds R.id.v_guideline90 at the break and the message reports that name.
      id = R.id.v_guideline90;
      Guideline vGuideline90 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline90 == null) {
        break missingId;
      }

      return new ItemNotificationBinding((CardView) rootView, activityMain, cardNotificationItem,
          hGuideline100, imgNotificationProfile, notificationUnreadIndicator, txtResult, txtTime,
          vGuideline01, vGuideline100, vGuideline40, vGuideline90);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
