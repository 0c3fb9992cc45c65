/*
 * Wraps the email-validation layout, whose one required child is the continue button, in a typed
 * holder. The inflate methods build the tree from the layout resource and pass it to bind, which
 * finds the button by id and either returns the holder or throws naming the absent id.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityEmailValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button verifyEmailContinueButton;

  private ActivityEmailValidationBinding(@NonNull LinearLayout rootView,
      @NonNull Button verifyEmailContinueButton) {
    this.rootView = rootView;
    this.verifyEmailContinueButton = verifyEmailContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailValidationBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id set, reaching the throw; the root cast happens only
    // after the button is found.
    missingId: {
      id = R.id.verifyEmailContinueButton;
      Button verifyEmailContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailContinueButton == null) {
        break missingId;
      }

      return new ActivityEmailValidationBinding((LinearLayout) rootView,
          verifyEmailContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
