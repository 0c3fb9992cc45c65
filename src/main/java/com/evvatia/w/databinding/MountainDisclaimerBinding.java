/*
 * Wraps the mountain_disclaimer layout so callers get its root ScrollView and three child views as
 * typed fields. inflate builds the view tree from the layout resource and hands the root to bind.
 * bind looks up each child by id in a fixed order, then either returns a binding holding all of
 * them or throws naming the first id it could not find. Once built, a binding never changes which
 * views it refers to.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class MountainDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat activityMountainDisclaimerLayout;

  @NonNull
  public final Button disclaimerCloseButton;

  @NonNull
  public final TextView disclaimerDescription;

  private MountainDisclaimerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat activityMountainDisclaimerLayout,
      @NonNull Button disclaimerCloseButton, @NonNull TextView disclaimerDescription) {
    this.rootView = rootView;
    this.activityMountainDisclaimerLayout = activityMountainDisclaimerLayout;
    this.disclaimerCloseButton = disclaimerCloseButton;
    this.disclaimerDescription = disclaimerDescription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MountainDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MountainDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so it applies the parent's layout params without
    // adding the view and returns this layout's root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.mountain_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MountainDisclaimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_mountain_disclaimer_layout;
      LinearLayoutCompat activityMountainDisclaimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMountainDisclaimerLayout == null) {
        break missingId;
      }

      id = R.id.disclaimerCloseButton;
      Button disclaimerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCloseButton == null) {
        break missingId;
      }

      id = R.id.disclaimerDescription;
      TextView disclaimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails here with a
      // ClassCastException.
      return new MountainDisclaimerBinding((ScrollView) rootView, activityMountainDisclaimerLayout,
          disclaimerCloseButton, disclaimerDescription);
    }
    // Reached only through a break, so id holds the first lookup that came back null; a missing
    // close button, for example, yields a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
