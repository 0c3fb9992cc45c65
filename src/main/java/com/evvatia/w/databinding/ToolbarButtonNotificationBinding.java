/*
 * Binds the toolbar_button_notification layout, holding its FrameLayout root, an ImageView and a
 * TextView badge. Either inflate overload builds the tree and passes it to bind, which looks up
 * both children by id in order. The binding is built only when every lookup succeeds. Otherwise
 * bind throws NullPointerException naming the first absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ToolbarButtonNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView notificationBadge;

  private ToolbarButtonNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNotification, @NonNull TextView notificationBadge) {
    this.rootView = rootView;
    this.imgNotification = imgNotification;
    this.notificationBadge = notificationBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_button_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonNotificationBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      // This lookup runs only after imgNotification was found, so if both are absent the exception
      // names imgNotification alone.
      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ToolbarButtonNotificationBinding((FrameLayout) rootView, imgNotification,
          notificationBadge);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/notification_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
