/*
 * Wraps fragment_compass: a ConstraintLayout root with a compass ImageView, a heading TextView and
 * five Guideline views. Both inflate overloads end in bind, which resolves seven children by id in
 * a fixed order; the first missing one aborts with an exception carrying its resource name, so a
 * returned binding has every field set. FragmentCompassDisabledBinding exposes the same fields
 * from a different layout.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Three guidelines use ids h_guideline0 to h_guideline2, while the two v_ ids start at 1, so
   * there is no vGuideline0 field.
   */
  @NonNull
  public final Guideline hGuideline0;

  @NonNull
  public final Guideline hGuideline1;

  @NonNull
  public final Guideline hGuideline2;

  @NonNull
  public final ImageView imageViewCompass;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final Guideline vGuideline1;

  @NonNull
  public final Guideline vGuideline2;

  /**
   * Private, so instances come only from bind, which passes no argument before checking it for
   * null.
   */
  private FragmentCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull Guideline hGuideline0,
      @NonNull Guideline hGuideline1, @NonNull Guideline hGuideline2,
      @NonNull ImageView imageViewCompass, @NonNull TextView txtHeading,
      @NonNull Guideline vGuideline1, @NonNull Guideline vGuideline2) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.hGuideline0 = hGuideline0;
    this.hGuideline1 = hGuideline1;
    this.hGuideline2 = hGuideline2;
    this.imageViewCompass = imageViewCompass;
    this.txtHeading = txtHeading;
    this.vGuideline1 = vGuideline1;
    this.vGuideline2 = vGuideline2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params; attaching is manual, so attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one id variable, and each assigns it first, so a null result breaks out
    // with id naming that child. For example, a layout lacking both txtHeading and v_guideline2
    // reports txtHeading, since it is checked fifth and v_guideline2 seventh.
    missingId: {
      // ClassCastException here if the root is not a ConstraintLayout; it is not caught and
      // bypasses the missing-id message.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.h_guideline0;
      Guideline hGuideline0 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline0 == null) {
        break missingId;
      }

      id = R.id.h_guideline1;
      Guideline hGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline1 == null) {
        break missingId;
      }

      id = R.id.h_guideline2;
      Guideline hGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (hGuideline2 == null) {
        break missingId;
      }

      id = R.id.imageViewCompass;
      ImageView imageViewCompass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompass == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.v_guideline1;
      Guideline vGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline1 == null) {
        break missingId;
      }

      id = R.id.v_guideline2;
      Guideline vGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentCompassBinding((ConstraintLayout) rootView, activityMain, hGuideline0,
          hGuideline1, hGuideline2, imageViewCompass, txtHeading, vGuideline1, vGuideline2);
    }
    // Runs only through a break; getResourceName yields the package:type/name form of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
