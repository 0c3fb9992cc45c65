/*
 * Wraps one inflated card_pro_topo layout and exposes eleven of its child views as typed final
 * fields, with the root card available through getRoot. Both inflate overloads inflate the layout
 * and pass it to bind. bind looks up each child by resource ID in a fixed order and calls the
 * private constructor only after all of them are found. A binding with a missing child is
 * therefore never returned, because bind throws instead.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class CardProTopoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same object on every call;
   * bind casts the view it receives, so the layout root must really be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field is final and set once by the constructor, so it keeps referring to the
   * view bind found, whatever later happens to the hierarchy.
   */
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imgRoute;

  @NonNull
  public final TableRow languagesAvailableTablerow;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView txtActivityType;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRouteLocation;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final Guideline vGuideline40;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments without
   * checking them, because bind has already rejected every null.
   */
  private CardProTopoBinding(@NonNull CardView rootView, @NonNull ImageButton deleteButton,
      @NonNull ImageView imgRoute, @NonNull TableRow languagesAvailableTablerow,
      @NonNull LinearLayoutCompat linearLayout, @NonNull TextView textView13,
      @NonNull TextView txtActivityType, @NonNull TextView txtAuthor, @NonNull TextView txtPrice,
      @NonNull TextView txtRouteLocation, @NonNull TextView txtRouteName,
      @NonNull Guideline vGuideline40) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.imgRoute = imgRoute;
    this.languagesAvailableTablerow = languagesAvailableTablerow;
    this.linearLayout = linearLayout;
    this.textView13 = textView13;
    this.txtActivityType = txtActivityType;
    this.txtAuthor = txtAuthor;
    this.txtPrice = txtPrice;
    this.txtRouteLocation = txtRouteLocation;
    this.txtRouteName = txtRouteName;
    this.vGuideline40 = vGuideline40;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CardProTopoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProTopoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater use the parent to build the
    // root's layout parameters, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.card_pro_topo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs, so if bind throws, the parent
    // already holds the new view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProTopoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out past the return, and
    // id still holds the resource ID that was being tried at that moment.
    missingId: {
      id = R.id.deleteButton;
      // findChildViewById searches below rootView and returns null when nothing matches; a match
      // of the wrong type fails instead at the implicit cast with ClassCastException.
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imgRoute;
      ImageView imgRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgRoute == null) {
        break missingId;
      }

      id = R.id.languages_available_tablerow;
      TableRow languagesAvailableTablerow = ViewBindings.findChildViewById(rootView, id);
      if (languagesAvailableTablerow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
        break missingId;
      }

      id = R.id.txtAuthor;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtRouteLocation;
      TextView txtRouteLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteLocation == null) {
        break missingId;
      }

      id = R.id.txtRouteName;
      TextView txtRouteName = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteName == null) {
        break missingId;
      }

      id = R.id.v_guideline40;
      Guideline vGuideline40 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline40 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new CardProTopoBinding((CardView) rootView, deleteButton, imgRoute,
          languagesAvailableTablerow, linearLayout, textView13, txtActivityType, txtAuthor,
          txtPrice, txtRouteLocation, txtRouteName, vGuideline40);
    }
    // Example: if imgRoute is absent, id is R.id.imgRoute when the loop breaks, and
    // getResourceName turns it into a full name of the form package:id/imgRoute for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends in this NullPointerException, and its message carries the resolved
    // name of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
