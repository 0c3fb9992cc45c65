/*
 * Binds one row of the offline route list: a CardView root with a delete ImageButton, an
 * ImageView, four TextViews and a Guideline. The inflate paths only create the view tree. bind
 * locates all seven children by id and checks each before any binding object exists. A caller
 * therefore either receives every field non-null or gets an exception naming the missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class OfflineRouteListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView offlineRouteActivityTextView;

  @NonNull
  public final TextView offlineRouteCotationTextView;

  @NonNull
  public final ImageView offlineRouteImageView;

  @NonNull
  public final TextView offlineRouteSubtitleTextView;

  @NonNull
  public final TextView offlineRouteTitleTextView;

  /**
   * Bound like the visible children, so removing the v_guideline40 view from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline vGuideline40;

  /**
   * Private, so instances only come from bind, which supplies each argument after its null check.
   */
  private OfflineRouteListitemBinding(@NonNull CardView rootView,
      @NonNull ImageButton deleteButton, @NonNull TextView offlineRouteActivityTextView,
      @NonNull TextView offlineRouteCotationTextView, @NonNull ImageView offlineRouteImageView,
      @NonNull TextView offlineRouteSubtitleTextView, @NonNull TextView offlineRouteTitleTextView,
      @NonNull Guideline vGuideline40) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.offlineRouteActivityTextView = offlineRouteActivityTextView;
    this.offlineRouteCotationTextView = offlineRouteCotationTextView;
    this.offlineRouteImageView = offlineRouteImageView;
    this.offlineRouteSubtitleTextView = offlineRouteSubtitleTextView;
    this.offlineRouteTitleTextView = offlineRouteTitleTextView;
    this.vGuideline40 = vGuideline40;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineRouteListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineRouteListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the inflater always returns
    // the CardView itself; when attachToParent is true the row is added by hand below.
    View root = inflater.inflate(R.layout.offline_route_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineRouteListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Seven lookups, each guarded by a break out of this block; the first null stops the chain, so
    // later views are never searched for. With deleteButton present but
    // offlineRouteActivityTextView absent, id ends as R.id.offlineRouteActivityTextView and the
    // message names that resource.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.offlineRouteActivityTextView;
      TextView offlineRouteActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineRouteActivityTextView == null) {
        break missingId;
      }

      id = R.id.offlineRouteCotationTextView;
      TextView offlineRouteCotationTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineRouteCotationTextView == null) {
        break missingId;
      }

      id = R.id.offlineRouteImageView;
      ImageView offlineRouteImageView = ViewBindings.findChildViewById(rootView, id);
      if (offlineRouteImageView == null) {
        break missingId;
      }

      id = R.id.offlineRouteSubtitleTextView;
      TextView offlineRouteSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineRouteSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.offlineRouteTitleTextView;
      TextView offlineRouteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (offlineRouteTitleTextView == null) {
        break missingId;
      }

      id = R.id.v_guideline40;
      Guideline vGuideline40 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline40 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since four neighbouring
      // parameters share the TextView type and a swap would still compile.
      return new OfflineRouteListitemBinding((CardView) rootView, deleteButton,
          offlineRouteActivityTextView, offlineRouteCotationTextView, offlineRouteImageView,
          offlineRouteSubtitleTextView, offlineRouteTitleTextView, vGuideline40);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
