/*
 * Binds the dialog_request_permission layout, whose CardView root contains two Buttons, two
 * TextViews and an ImageView. The inflate overloads inflate that layout without attaching it,
 * optionally add it to a parent, and call bind. bind looks up the five children in alphabetical ID
 * order. It either returns a binding with all five non-null or throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogPermissionAction;

  @NonNull
  public final TextView dialogPermissionDescription;

  @NonNull
  public final ImageView dialogPermissionImage;

  @NonNull
  public final Button dialogPermissionPositiveAction;

  @NonNull
  public final TextView dialogPermissionTitle;

  private DialogRequestPermissionBinding(@NonNull CardView rootView,
      @NonNull Button dialogPermissionAction, @NonNull TextView dialogPermissionDescription,
      @NonNull ImageView dialogPermissionImage, @NonNull Button dialogPermissionPositiveAction,
      @NonNull TextView dialogPermissionTitle) {
    this.rootView = rootView;
    this.dialogPermissionAction = dialogPermissionAction;
    this.dialogPermissionDescription = dialogPermissionDescription;
    this.dialogPermissionImage = dialogPermissionImage;
    this.dialogPermissionPositiveAction = dialogPermissionPositiveAction;
    this.dialogPermissionTitle = dialogPermissionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller is responsible for adding it to a window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the CardView root rather than the parent.
    // Attachment, if requested, happens through addView.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing ID is reported. For example, if dialogPermissionImage and
    // dialogPermissionTitle were both missing, the break happens at the image lookup, so only that
    // name appears in the message.
    missingId: {
      id = R.id.dialogPermissionAction;
      Button dialogPermissionAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionAction == null) {
        break missingId;
      }

      id = R.id.dialogPermissionDescription;
      TextView dialogPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionDescription == null) {
        break missingId;
      }

      id = R.id.dialogPermissionImage;
      ImageView dialogPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionImage == null) {
        break missingId;
      }

      id = R.id.dialogPermissionPositiveAction;
      Button dialogPermissionPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionPositiveAction == null) {
        break missingId;
      }

      id = R.id.dialogPermissionTitle;
      TextView dialogPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The CardView cast still throws
      // ClassCastException for a root of another type.
      return new DialogRequestPermissionBinding((CardView) rootView, dialogPermissionAction,
          dialogPermissionDescription, dialogPermissionImage, dialogPermissionPositiveAction,
          dialogPermissionTitle);
    }
    // id holds the ID of the lookup that broke out, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
