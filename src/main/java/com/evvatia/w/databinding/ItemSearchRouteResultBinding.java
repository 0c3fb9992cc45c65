/*
 * Gives typed access to the item_search_route_result layout: a TableLayout root with four
 * TextViews. The inflate overloads build the tree and pass its root to bind. bind looks up
 * activities, details, name and pro in that order and builds the binding only after all four are
 * found. Callers read the views through the public fields and the root through getRoot.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemSearchRouteResultBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView itemSearchRouteActivities;

  @NonNull
  public final TextView itemSearchRouteDetails;

  @NonNull
  public final TextView itemSearchRouteName;

  @NonNull
  public final TextView itemSearchRoutePro;

  /**
   * Private; bind is the sole caller, so all four fields hold views found under rootView.
   */
  private ItemSearchRouteResultBinding(@NonNull TableLayout rootView,
      @NonNull TextView itemSearchRouteActivities, @NonNull TextView itemSearchRouteDetails,
      @NonNull TextView itemSearchRouteName, @NonNull TextView itemSearchRoutePro) {
    this.rootView = rootView;
    this.itemSearchRouteActivities = itemSearchRouteActivities;
    this.itemSearchRouteDetails = itemSearchRouteDetails;
    this.itemSearchRouteName = itemSearchRouteName;
    this.itemSearchRoutePro = itemSearchRoutePro;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRouteResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRouteResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and addView runs only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_search_route_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRouteResultBinding bind(@NonNull View rootView) {
    int missingId;
    // The first absent ID breaks to the throw and later lookups are skipped. With
    // item_search_route_name and item_search_route_pro both missing, only item_search_route_name
    // appears in the message.
    missingId: {
      TextView itemSearchRouteActivities = ViewBindings.findChildViewById(rootView, R.id.item_search_route_activities);
      if (itemSearchRouteActivities == null) {
        missingId = R.id.item_search_route_activities;
        break missingId;
      }

      TextView itemSearchRouteDetails = ViewBindings.findChildViewById(rootView, R.id.item_search_route_details);
      if (itemSearchRouteDetails == null) {
        missingId = R.id.item_search_route_details;
        break missingId;
      }

      TextView itemSearchRouteName = ViewBindings.findChildViewById(rootView, R.id.item_search_route_name);
      if (itemSearchRouteName == null) {
        missingId = R.id.item_search_route_name;
        break missingId;
      }

      TextView itemSearchRoutePro = ViewBindings.findChildViewById(rootView, R.id.item_search_route_pro);
      if (itemSearchRoutePro == null) {
        missingId = R.id.item_search_route_pro;
        break missingId;
      }

      // A root that is not a TableLayout fails this cast with ClassCastException.
      return new ItemSearchRouteResultBinding((TableLayout) rootView, itemSearchRouteActivities,
          itemSearchRouteDetails, itemSearchRouteName, itemSearchRoutePro);
    }
    // Reports the missing view by resource name rather than integer ID.
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
