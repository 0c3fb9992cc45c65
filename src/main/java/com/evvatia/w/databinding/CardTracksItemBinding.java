/*
 * Holds typed references to the views of the card_tracks_item layout so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind finds
 * five required children by ID and returns a binding whose fields stay fixed from then on. It
 * throws if any child is absent, and its cast requires the root to be a CustomisableLayoutElement.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;
import com.evvatia.w.utils.CustomisableLayoutElement;

public final class CardTracksItemBinding implements ViewBinding {
  @NonNull
  private final CustomisableLayoutElement rootView;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final LinearLayoutCompat txtLayout;

  @NonNull
  public final TextView txtTrackActivities;

  @NonNull
  public final TextView txtTrackName;

  private CardTracksItemBinding(@NonNull CustomisableLayoutElement rootView,
      @NonNull ImageView imgChevron, @NonNull ImageView imgFavorite,
      @NonNull LinearLayoutCompat txtLayout, @NonNull TextView txtTrackActivities,
      @NonNull TextView txtTrackName) {
    this.rootView = rootView;
    this.imgChevron = imgChevron;
    this.imgFavorite = imgFavorite;
    this.txtLayout = txtLayout;
    this.txtTrackActivities = txtTrackActivities;
    this.txtTrackName = txtTrackName;
  }

  @Override
  @NonNull
  public CustomisableLayoutElement getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTracksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML layout_* attributes on the root have no parent to turn them into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTracksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens in the addView below, so the returned view is the layout root and not the
    // parent. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_tracks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTracksItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id set to the first view that was not found, and the message after the block names
    // that view.
    missingId: {
      id = R.id.imgChevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.txtLayout;
      LinearLayoutCompat txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      id = R.id.txtTrackActivities;
      TextView txtTrackActivities = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackActivities == null) {
        break missingId;
      }

      id = R.id.txtTrackName;
      TextView txtTrackName = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast still throws
      // ClassCastException if the root view is not a CustomisableLayoutElement.
      return new CardTracksItemBinding((CustomisableLayoutElement) rootView, imgChevron,
          imgFavorite, txtLayout, txtTrackActivities, txtTrackName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
