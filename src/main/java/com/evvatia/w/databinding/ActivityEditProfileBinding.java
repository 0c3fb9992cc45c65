/*
 * Wraps the edit-profile screen's layout so callers get typed references to its progress bar,
 * scroll view, header labels and the name, location and email fields instead of finding them by
 * id. Both inflate methods build the view tree from the layout resource and pass it to bind, which
 * resolves each child and builds the immutable holder; bind also accepts a tree inflated
 * elsewhere. Lookup stops at the first absent view, so a holder exists only when all eight
 * looked-up children are present.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed back by getRoot; it is the same object as container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot refer
   * to one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollOuting;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final EditText txtEmailEditText;

  @NonNull
  public final TextView txtHeaderLocation;

  @NonNull
  public final TextView txtHeaderName;

  @NonNull
  public final EditText txtLocation;

  @NonNull
  public final EditText txtName;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollOuting, @NonNull TextView txtEmail,
      @NonNull EditText txtEmailEditText, @NonNull TextView txtHeaderLocation,
      @NonNull TextView txtHeaderName, @NonNull EditText txtLocation, @NonNull EditText txtName) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.scrollOuting = scrollOuting;
    this.txtEmail = txtEmail;
    this.txtEmailEditText = txtEmailEditText;
    this.txtHeaderLocation = txtHeaderLocation;
    this.txtHeaderName = txtHeaderName;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters for that parent
    // while attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the resource being sought,
    // so the single throw below names whichever view was missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if the progress bar exists but this view does not, id stays
      // at R.id.scrollOuting, only that name is reported and later views are never checked.
      id = R.id.scrollOuting;
      ScrollView scrollOuting = ViewBindings.findChildViewById(rootView, id);
      if (scrollOuting == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEmailEditText;
      EditText txtEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailEditText == null) {
        break missingId;
      }

      id = R.id.txtHeaderLocation;
      TextView txtHeaderLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderLocation == null) {
        break missingId;
      }

      id = R.id.txtHeaderName;
      TextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      EditText txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      EditText txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ActivityEditProfileBinding((LinearLayout) rootView, container, progressBar,
          scrollOuting, txtEmail, txtEmailEditText, txtHeaderLocation, txtHeaderName, txtLocation,
          txtName);
    }
    // getResourceName turns the numeric id into its qualified package:type/name form for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
