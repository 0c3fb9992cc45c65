/*
 * Holds typed references to the views of the activity_save_track layout, so callers need no
 * repeated findViewById lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so every field of a returned instance is non-null. The root must be a
 * ScrollView, and it is stored twice, as rootView and as scroll.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.tagview.TagView;
import com.evvatia.w.R;

/**
 * A view binding class for the layout file `activity_save_track.xml`.
 */
public final class ActivitySaveTrackBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object as scroll.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TagView activityTagView;

  @NonNull
  public final Button btnDeleteTrack;

  @NonNull
  public final Button btnSaveTrack;

  @NonNull
  public final LinearLayout headerTrackActivityLL;

  @NonNull
  public final LinearLayout headerTrackDescLL;

  @NonNull
  public final LinearLayout headerTrackNameLL;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView nameMandatoryTxt;

  /**
   * Not a searched child: bind fills it by casting rootView, so it is the same object as rootView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SwitchCompat trackAddToFavouritesSwitch;

  @NonNull
  public final EditText trackDescTxt;

  @NonNull
  public final SwitchCompat trackMakePublicSwitch;

  @NonNull
  public final EditText trackNameTxt;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null.
   */
  private ActivitySaveTrackBinding(@NonNull ScrollView rootView, @NonNull TagView activityTagView,
      @NonNull Button btnDeleteTrack, @NonNull Button btnSaveTrack,
      @NonNull LinearLayout headerTrackActivityLL, @NonNull LinearLayout headerTrackDescLL,
      @NonNull LinearLayout headerTrackNameLL, @NonNull LinearLayout linearLayout9,
      @NonNull TextView nameMandatoryTxt, @NonNull ScrollView scroll,
      @NonNull SwitchCompat trackAddToFavouritesSwitch, @NonNull EditText trackDescTxt,
      @NonNull SwitchCompat trackMakePublicSwitch, @NonNull EditText trackNameTxt) {
    this.rootView = rootView;
    this.activityTagView = activityTagView;
    this.btnDeleteTrack = btnDeleteTrack;
    this.btnSaveTrack = btnSaveTrack;
    this.headerTrackActivityLL = headerTrackActivityLL;
    this.headerTrackDescLL = headerTrackDescLL;
    this.headerTrackNameLL = headerTrackNameLL;
    this.linearLayout9 = linearLayout9;
    this.nameMandatoryTxt = nameMandatoryTxt;
    this.scroll = scroll;
    this.trackAddToFavouritesSwitch = trackAddToFavouritesSwitch;
    this.trackDescTxt = trackDescTxt;
    this.trackMakePublicSwitch = trackMakePublicSwitch;
    this.trackNameTxt = trackNameTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the root take layout params from it; attaching is a separate
    // step, so both paths end in bind on the same root.
    View root = inflater.inflate(R.layout.activity_save_track, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTrackBinding bind(@NonNull View rootView) {
    // On any missing child view, falls through to report its resource name.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that
    // failed, which skips the construction at the end.
    missingId: {
      id = R.id.activity_tag_view;
      // findChildViewById returns null when no view under rootView has the id, and that null is
      // what triggers the break.
      TagView activityTagView = ViewBindings.findChildViewById(rootView, id);
      if (activityTagView == null) {
        break missingId;
      }

      id = R.id.btnDeleteTrack;
      Button btnDeleteTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTrack == null) {
        break missingId;
      }

      id = R.id.btnSaveTrack;
      Button btnSaveTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTrack == null) {
        break missingId;
      }

      id = R.id.headerTrackActivityLL;
      LinearLayout headerTrackActivityLL = ViewBindings.findChildViewById(rootView, id);
      if (headerTrackActivityLL == null) {
        break missingId;
      }

      id = R.id.headerTrackDescLL;
      LinearLayout headerTrackDescLL = ViewBindings.findChildViewById(rootView, id);
      if (headerTrackDescLL == null) {
        break missingId;
      }

      id = R.id.headerTrackNameLL;
      LinearLayout headerTrackNameLL = ViewBindings.findChildViewById(rootView, id);
      if (headerTrackNameLL == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.nameMandatoryTxt;
      TextView nameMandatoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameMandatoryTxt == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it throws ClassCastException if the root is not a
      // ScrollView, even after the earlier lookups succeed.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.track_add_to_favourites_switch;
      SwitchCompat trackAddToFavouritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trackAddToFavouritesSwitch == null) {
        break missingId;
      }

      id = R.id.trackDescTxt;
      EditText trackDescTxt = ViewBindings.findChildViewById(rootView, id);
      if (trackDescTxt == null) {
        break missingId;
      }

      id = R.id.trackMakePublicSwitch;
      SwitchCompat trackMakePublicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trackMakePublicSwitch == null) {
        break missingId;
      }

      id = R.id.trackNameTxt;
      EditText trackNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (trackNameTxt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView and scroll are the same object
      // here.
      return new ActivitySaveTrackBinding((ScrollView) rootView, activityTagView, btnDeleteTrack,
          btnSaveTrack, headerTrackActivityLL, headerTrackDescLL, headerTrackNameLL, linearLayout9,
          nameMandatoryTxt, scroll, trackAddToFavouritesSwitch, trackDescTxt,
          trackMakePublicSwitch, trackNameTxt);
    }
    // id is the last one assigned, which is the first missing view in lookup order. For example,
    // if btnSaveTrack is absent, the message ends in the resource name of R.id.btnSaveTrack, in
    // package:id/btnSaveTrack form, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
