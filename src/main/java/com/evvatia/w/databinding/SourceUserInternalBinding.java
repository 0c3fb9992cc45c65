/*
 * Binds the source_user_internal layout, a ConstraintLayout root that is also exposed as
 * rootSourceInternal, holding a round avatar image and two text views. inflate inflates the layout
 * and optionally attaches it before delegating to bind. bind resolves the avatar, name and type
 * views in that order, and any one missing makes it throw a NullPointerException carrying that
 * view's resource name, so no returned instance has a null field.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SourceUserInternalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgSourceInternalAvatar;

  @NonNull
  public final ConstraintLayout rootSourceInternal;

  @NonNull
  public final TextView txtSourceInternalName;

  @NonNull
  public final TextView txtSourceInternalType;

  private SourceUserInternalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgSourceInternalAvatar,
      @NonNull ConstraintLayout rootSourceInternal, @NonNull TextView txtSourceInternalName,
      @NonNull TextView txtSourceInternalType) {
    this.rootView = rootView;
    this.imgSourceInternalAvatar = imgSourceInternalAvatar;
    this.rootSourceInternal = rootSourceInternal;
    this.txtSourceInternalName = txtSourceInternalName;
    this.txtSourceInternalType = txtSourceInternalType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SourceUserInternalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SourceUserInternalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.source_user_internal, parent, false);
    // Attaching happens here rather than in the inflater call so that root stays the inflated
    // layout; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SourceUserInternalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_source_internal_avatar;
      // findChildViewById takes its return type from the assignment, so a view with this id of
      // another type fails with ClassCastException.
      CircleImageView imgSourceInternalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgSourceInternalAvatar == null) {
        break missingId;
      }

      // The root needs no lookup, so it is cast between the first and second searches without
      // affecting which id is reported.
      ConstraintLayout rootSourceInternal = (ConstraintLayout) rootView;

      id = R.id.txt_source_internal_name;
      TextView txtSourceInternalName = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceInternalName == null) {
        break missingId;
      }

      id = R.id.txt_source_internal_type;
      TextView txtSourceInternalType = ViewBindings.findChildViewById(rootView, id);
      if (txtSourceInternalType == null) {
        break missingId;
      }

      return new SourceUserInternalBinding((ConstraintLayout) rootView, imgSourceInternalAvatar,
          rootSourceInternal, txtSourceInternalName, txtSourceInternalType);
    }
    // Example: avatar and name found, type missing: id is R.id.txt_source_internal_type and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
