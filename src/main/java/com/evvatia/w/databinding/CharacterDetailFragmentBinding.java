/*
 * Binds the character_detail_fragment layout to typed fields: a FrameLayout root plus ten required
 * children. These include a ConstraintLayout, an image view, a progress bar, a name view, and
 * views for gender, species and status, each with a matching *Text view. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, then hand the root to
 * bind. bind resolves each child in a fixed order and stops at the first absent one with a
 * NullPointerException naming that ID, so a returned binding never holds a null view.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class CharacterDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout characterCl;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView species;

  @NonNull
  public final TextView speciesText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  private CharacterDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout characterCl, @NonNull TextView gender, @NonNull TextView genderText,
      @NonNull AppCompatImageView image, @NonNull TextView name, @NonNull ProgressBar progressBar,
      @NonNull TextView species, @NonNull TextView speciesText, @NonNull TextView status,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.characterCl = characterCl;
    this.gender = gender;
    this.genderText = genderText;
    this.image = image;
    this.name = name;
    this.progressBar = progressBar;
    this.species = species;
    this.speciesText = speciesText;
    this.status = status;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes cannot be resolved into layout params,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so bind always receives the inflated
    // layout root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.character_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and search only below the root. For example, if progress_bar is
    // missing, the five earlier lookups succeed, id is left at R.id.progress_bar, and the break
    // skips straight to the throw.
    missingId: {
      id = R.id.character_cl;
      ConstraintLayout characterCl = ViewBindings.findChildViewById(rootView, id);
      if (characterCl == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_text;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.species;
      TextView species = ViewBindings.findChildViewById(rootView, id);
      if (species == null) {
        break missingId;
      }

      id = R.id.species_text;
      TextView speciesText = ViewBindings.findChildViewById(rootView, id);
      if (speciesText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Constructed only after all ten lookups returned non-null views. The FrameLayout cast
      // throws ClassCastException if the layout root is of a different type.
      return new CharacterDetailFragmentBinding((FrameLayout) rootView, characterCl, gender,
          genderText, image, name, progressBar, species, speciesText, status, statusText);
    }
    // id holds the ID of the lookup that broke out, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
