/*
 * Binds the card_route layout to nine required children of a CardView root: an image, a linear
 * layout, four text views and three guidelines. Either inflate overload inflates the layout and
 * passes it to bind. bind resolves the children in a fixed order and constructs the binding only
 * when all nine are found, so each public field of a returned instance is non-null. Unlike the
 * pro-topo bindings, the field set has no delete button, author or price, but it adds txtSource
 * and two more guidelines, so the layout must declare those IDs.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class CardRouteBinding implements ViewBinding {
  /**
   * Private root returned as-is by getRoot; bind casts the given view to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Public final fields are set once from bind's lookups, so a caller may use them without null
   * checks.
   */
  @NonNull
  public final ImageView imgRoute;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView txtActivityType;

  @NonNull
  public final TextView txtRouteLocation;

  @NonNull
  public final TextView txtRouteName;

  @NonNull
  public final TextView txtSource;

  /**
   * The three Guideline fields are required like the other children, so removing any guideline ID
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline vGuideline0;

  @NonNull
  public final Guideline vGuideline100;

  @NonNull
  public final Guideline vGuideline40;

  /**
   * Private; bind is the single path to an instance and has already checked every argument for
   * null.
   */
  private CardRouteBinding(@NonNull CardView rootView, @NonNull ImageView imgRoute,
      @NonNull LinearLayoutCompat linearLayout, @NonNull TextView txtActivityType,
      @NonNull TextView txtRouteLocation, @NonNull TextView txtRouteName,
      @NonNull TextView txtSource, @NonNull Guideline vGuideline0, @NonNull Guideline vGuideline100,
      @NonNull Guideline vGuideline40) {
    this.rootView = rootView;
    this.imgRoute = imgRoute;
    this.linearLayout = linearLayout;
    this.txtActivityType = txtActivityType;
    this.txtRouteLocation = txtRouteLocation;
    this.txtRouteName = txtRouteName;
    this.txtSource = txtSource;
    this.vGuideline0 = vGuideline0;
    this.vGuideline100 = vGuideline100;
    this.vGuideline40 = vGuideline40;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root's layout parameters are not applied and the view is
   * left unattached.
   */
  @NonNull
  public static CardRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done below so
    // that the layout root itself is what bind receives.
    View root = inflater.inflate(R.layout.card_route, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it; the
    // view is attached before bind, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRouteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Any failed lookup jumps past the return to the throw, and id still names the view being
    // looked up at that point.
    missingId: {
      id = R.id.imgRoute;
      // A null means no view with this ID exists below rootView; a view of another type makes the
      // assignment throw ClassCastException.
      ImageView imgRoute = ViewBindings.findChildViewById(rootView, id);
      if (imgRoute == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txtActivityType;
      TextView txtActivityType = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityType == null) {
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

      id = R.id.txtSource;
      TextView txtSource = ViewBindings.findChildViewById(rootView, id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.v_guideline0;
      // Guidelines are found with the same lookup as visible views, since they are also views in
      // the hierarchy.
      Guideline vGuideline0 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline0 == null) {
        break missingId;
      }

      id = R.id.v_guideline100;
      Guideline vGuideline100 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline100 == null) {
        break missingId;
      }

      id = R.id.v_guideline40;
      Guideline vGuideline40 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline40 == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed; the root cast is last, so a missing child is
      // reported before a wrong root type.
      return new CardRouteBinding((CardView) rootView, imgRoute, linearLayout, txtActivityType,
          txtRouteLocation, txtRouteName, txtSource, vGuideline0, vGuideline100, vGuideline40);
    }
    // Example: if v_guideline100 is absent, id is R.id.v_guideline100, and its full name, of the
    // form package:id/v_guideline100, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
