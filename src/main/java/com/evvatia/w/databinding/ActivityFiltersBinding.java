/*
 * Holds typed references to the views of the activity_filters layout, so callers can reach them
 * without looking them up by id. inflate builds the view tree from that layout and hands its root
 * to bind. bind, which can also be called on a tree inflated elsewhere, finds each required child
 * by id in a fixed order and passes them all to the private constructor. The resulting object
 * keeps the root and twenty-five child references in final fields set once at construction. If any
 * required child is absent, bind throws a NullPointerException naming the first id it could not
 * find, and no binding is returned.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cunoraz.tagview.TagView;
import com.evvatia.w.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot(); because the
 * constructor is private, instances come only from the static inflate and bind methods.
 */
public final class ActivityFiltersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); typed RelativeLayout because bind casts the
   * top-level view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout activityConstraintLayout;

  @NonNull
  public final TagView activityTagView;

  @NonNull
  public final TextView detailedItemText;

  @NonNull
  public final ConstraintLayout difficultyConstraintLayout;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries the difficultyContainer
   * id, and callers needing a subtype must cast.
   */
  @NonNull
  public final View difficultyContainer;

  /**
   * Like durationOpacity and elevationOpacity, this is typed as plain View, so without a cast only
   * View methods such as visibility or alpha are available.
   */
  @NonNull
  public final View difficultyOpacity;

  @NonNull
  public final ConstraintLayout difficultySelection;

  @NonNull
  public final TagView difficultyTagView;

  @NonNull
  public final ConstraintLayout durationConstraintLayout;

  @NonNull
  public final View durationOpacity;

  @NonNull
  public final TagView durationsTagView;

  @NonNull
  public final View elevationOpacity;

  @NonNull
  public final TagView elevationTagView;

  @NonNull
  public final Button filterTryPremium;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing; holding it lets
   * code move it at run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView5;

  /**
   * Despite its name this field is a ConstraintLayout; the lookup of R.id.linearLayout5 assigns
   * into that type, so the view with this id must be a ConstraintLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView lockPremiumText;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references; it is
   * looked up by id like any other child, so it must also be present for bind to succeed.
   */
  @NonNull
  public final Group premiumGroup;

  @NonNull
  public final ImageView premiumPicto;

  @NonNull
  public final TextView textView9;

  /**
   * Private so that every instance goes through bind's presence checks; it only stores the
   * references it receives, none of which can be null when called from bind.
   */
  private ActivityFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout activityConstraintLayout, @NonNull TagView activityTagView,
      @NonNull TextView detailedItemText, @NonNull ConstraintLayout difficultyConstraintLayout,
      @NonNull View difficultyContainer, @NonNull View difficultyOpacity,
      @NonNull ConstraintLayout difficultySelection, @NonNull TagView difficultyTagView,
      @NonNull ConstraintLayout durationConstraintLayout, @NonNull View durationOpacity,
      @NonNull TagView durationsTagView, @NonNull View elevationOpacity,
      @NonNull TagView elevationTagView, @NonNull Button filterTryPremium,
      @NonNull Guideline guideline3, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull TextView lockPremiumText,
      @NonNull Group premiumGroup, @NonNull ImageView premiumPicto, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.activityConstraintLayout = activityConstraintLayout;
    this.activityTagView = activityTagView;
    this.detailedItemText = detailedItemText;
    this.difficultyConstraintLayout = difficultyConstraintLayout;
    this.difficultyContainer = difficultyContainer;
    this.difficultyOpacity = difficultyOpacity;
    this.difficultySelection = difficultySelection;
    this.difficultyTagView = difficultyTagView;
    this.durationConstraintLayout = durationConstraintLayout;
    this.durationOpacity = durationOpacity;
    this.durationsTagView = durationsTagView;
    this.elevationOpacity = elevationOpacity;
    this.elevationTagView = elevationTagView;
    this.filterTryPremium = filterTryPremium;
    this.guideline3 = guideline3;
    this.imageView5 = imageView5;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.lockPremiumText = lockPremiumText;
    this.premiumGroup = premiumGroup;
    this.premiumPicto = premiumPicto;
    this.textView9 = textView9;
  }

  /**
   * Returns the same RelativeLayout object that bind received, which a caller can set as content
   * or add to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout_ attributes are not turned into
   * LayoutParams; the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent, when given, still supplies LayoutParams for that root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means inflate and bind fail the same way when a view is missing.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include every required id; otherwise this
   * throws instead of returning.
   */
  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the code after it while id still holds the id that
    // failed, so checking stops at the first missing view. For example, if detailedItemText is
    // absent, the two views before it are found, id is left as R.id.detailedItemText, and the
    // remaining twenty-two views are never looked up.
    missingId: {
      id = R.id.activityConstraintLayout;
      ConstraintLayout activityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityConstraintLayout == null) {
        break missingId;
      }

      id = R.id.activity_tag_view;
      TagView activityTagView = ViewBindings.findChildViewById(rootView, id);
      if (activityTagView == null) {
        break missingId;
      }

      id = R.id.detailedItemText;
      TextView detailedItemText = ViewBindings.findChildViewById(rootView, id);
      if (detailedItemText == null) {
        break missingId;
      }

      id = R.id.difficultyConstraintLayout;
      ConstraintLayout difficultyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (difficultyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.difficultyContainer;
      View difficultyContainer = ViewBindings.findChildViewById(rootView, id);
      if (difficultyContainer == null) {
        break missingId;
      }

      id = R.id.difficulty_opacity;
      View difficultyOpacity = ViewBindings.findChildViewById(rootView, id);
      if (difficultyOpacity == null) {
        break missingId;
      }

      id = R.id.difficulty_selection;
      ConstraintLayout difficultySelection = ViewBindings.findChildViewById(rootView, id);
      if (difficultySelection == null) {
        break missingId;
      }

      id = R.id.difficulty_tag_view;
      TagView difficultyTagView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTagView == null) {
        break missingId;
      }

      id = R.id.durationConstraintLayout;
      ConstraintLayout durationConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationConstraintLayout == null) {
        break missingId;
      }

      id = R.id.durationOpacity;
      View durationOpacity = ViewBindings.findChildViewById(rootView, id);
      if (durationOpacity == null) {
        break missingId;
      }

      id = R.id.durations_tag_view;
      TagView durationsTagView = ViewBindings.findChildViewById(rootView, id);
      if (durationsTagView == null) {
        break missingId;
      }

      id = R.id.elevationOpacity;
      View elevationOpacity = ViewBindings.findChildViewById(rootView, id);
      if (elevationOpacity == null) {
        break missingId;
      }

      id = R.id.elevation_tag_view;
      TagView elevationTagView = ViewBindings.findChildViewById(rootView, id);
      if (elevationTagView == null) {
        break missingId;
      }

      id = R.id.filterTryPremium;
      Button filterTryPremium = ViewBindings.findChildViewById(rootView, id);
      if (filterTryPremium == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.lock_premium_text;
      TextView lockPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (lockPremiumText == null) {
        break missingId;
      }

      id = R.id.premium_group;
      Group premiumGroup = ViewBindings.findChildViewById(rootView, id);
      if (premiumGroup == null) {
        break missingId;
      }

      id = R.id.premium_picto;
      ImageView premiumPicto = ViewBindings.findChildViewById(rootView, id);
      if (premiumPicto == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded; the cast to RelativeLayout
      // happens here, so a root of another class throws ClassCastException rather than the
      // missing-view error.
      return new ActivityFiltersBinding((RelativeLayout) rootView, activityConstraintLayout,
          activityTagView, detailedItemText, difficultyConstraintLayout, difficultyContainer,
          difficultyOpacity, difficultySelection, difficultyTagView, durationConstraintLayout,
          durationOpacity, durationsTagView, elevationOpacity, elevationTagView, filterTryPremium,
          guideline3, imageView5, linearLayout5, linearLayout6, linearLayout7, linearLayout8,
          linearLayout9, lockPremiumText, premiumGroup, premiumPicto, textView9);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
