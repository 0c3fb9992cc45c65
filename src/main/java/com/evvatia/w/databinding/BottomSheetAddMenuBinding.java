/*
 * Gives code direct, typed references to the views of the bottom_sheet_add_menu layout: a close
 * button, four AddMenuItem rows and a go-premium button under a ConstraintLayout root. Either
 * inflate overload builds the view tree and hands it to bind, or bind can be called on a tree that
 * already exists. bind finds each required child once, so callers read the public final fields
 * instead of repeating lookups.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;
import com.evvatia.w.addmenu.AddMenuItem;

public final class BottomSheetAddMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addMenuItemClose;

  @NonNull
  public final AddMenuItem addMenuItemDrawTrack;

  @NonNull
  public final AppCompatButton addMenuItemGoPremium;

  @NonNull
  public final AddMenuItem addMenuItemImport;

  @NonNull
  public final AddMenuItem addMenuItemOuting;

  @NonNull
  public final AddMenuItem addMenuItemTracking;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each of
   * these views.
   */
  private BottomSheetAddMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addMenuItemClose, @NonNull AddMenuItem addMenuItemDrawTrack,
      @NonNull AppCompatButton addMenuItemGoPremium, @NonNull AddMenuItem addMenuItemImport,
      @NonNull AddMenuItem addMenuItemOuting, @NonNull AddMenuItem addMenuItemTracking) {
    this.rootView = rootView;
    this.addMenuItemClose = addMenuItemClose;
    this.addMenuItemDrawTrack = addMenuItemDrawTrack;
    this.addMenuItemGoPremium = addMenuItemGoPremium;
    this.addMenuItemImport = addMenuItemImport;
    this.addMenuItemOuting = addMenuItemOuting;
    this.addMenuItemTracking = addMenuItemTracking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with true would
    // return the parent instead of the layout root that bind needs. The parent only supplies
    // layout parameters, and attaching happens next through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. Lookups run in a fixed order and only the first absent view is reported.
    missingId: {
      id = R.id.add_menu_item_close;
      ImageButton addMenuItemClose = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemClose == null) {
        break missingId;
      }

      id = R.id.add_menu_item_draw_track;
      AddMenuItem addMenuItemDrawTrack = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemDrawTrack == null) {
        break missingId;
      }

      id = R.id.add_menu_item_go_premium;
      AppCompatButton addMenuItemGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemGoPremium == null) {
        break missingId;
      }

      id = R.id.add_menu_item_import;
      AddMenuItem addMenuItemImport = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemImport == null) {
        break missingId;
      }

      id = R.id.add_menu_item_outing;
      AddMenuItem addMenuItemOuting = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemOuting == null) {
        break missingId;
      }

      id = R.id.add_menu_item_tracking;
      AddMenuItem addMenuItemTracking = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemTracking == null) {
        break missingId;
      }

      return new BottomSheetAddMenuBinding((ConstraintLayout) rootView, addMenuItemClose,
          addMenuItemDrawTrack, addMenuItemGoPremium, addMenuItemImport, addMenuItemOuting,
          addMenuItemTracking);
    }
    // getResourceName gives the package:type/entry form, so a missing go-premium button yields a
    // message ending in id/add_menu_item_go_premium rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
