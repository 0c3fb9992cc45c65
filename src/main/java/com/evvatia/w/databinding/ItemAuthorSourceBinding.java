/*
 * Binds the author source layout, a name text and a circular avatar beneath a LinearLayoutCompat
 * root. Inflation hands its root to bind. bind looks up the two children by id and throws, naming
 * the id, if either is absent. The sourceAuthorLayout field is the root itself, not a separate
 * child, so it and getRoot return the same object.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAuthorSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView outingAuthorName;

  @NonNull
  public final CircleImageView sourceAuthorAvatar;

  @NonNull
  public final LinearLayoutCompat sourceAuthorLayout;

  private ItemAuthorSourceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView outingAuthorName, @NonNull CircleImageView sourceAuthorAvatar,
      @NonNull LinearLayoutCompat sourceAuthorLayout) {
    this.rootView = rootView;
    this.outingAuthorName = outingAuthorName;
    this.sourceAuthorAvatar = sourceAuthorAvatar;
    this.sourceAuthorLayout = sourceAuthorLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the layout root itself is returned and passed to bind. When
    // attachToParent is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_author_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorSourceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Only the two child lookups can break out. If outingAuthorName is absent, the avatar is never
    // searched and the error names outingAuthorName.
    missingId: {
      id = R.id.outingAuthorName;
      TextView outingAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (outingAuthorName == null) {
        break missingId;
      }

      id = R.id.source_author_avatar;
      CircleImageView sourceAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sourceAuthorAvatar == null) {
        break missingId;
      }

      // No lookup is needed here. The layout field is the bound root, so this cast and the one in
      // the constructor call below act on the same object.
      LinearLayoutCompat sourceAuthorLayout = (LinearLayoutCompat) rootView;

      return new ItemAuthorSourceBinding((LinearLayoutCompat) rootView, outingAuthorName,
          sourceAuthorAvatar, sourceAuthorLayout);
    }
    // id still holds the failed lookup, because the root cast above never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
