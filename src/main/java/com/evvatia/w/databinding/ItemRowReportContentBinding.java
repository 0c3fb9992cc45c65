/*
 * Gives typed access to the views of the item_row_report_content layout. Both inflate overloads
 * build the layout and pass its root to bind, which finds the one required TextView and wraps it
 * with the LinearLayout root. Callers then use the public field and getRoot.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ItemRowReportContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleDetailedItem;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds a found,
   * non-null view.
   */
  private ItemRowReportContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleDetailedItem) {
    this.rootView = rootView;
    this.titleDetailedItem = titleDetailedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_row_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowReportContentBinding bind(@NonNull View rootView) {
    int missingId;
    // A failed lookup stores its ID and breaks to the throw below; reaching the return means the
    // view was found.
    missingId: {
      TextView titleDetailedItem = ViewBindings.findChildViewById(rootView, R.id.title_detailed_item);
      if (titleDetailedItem == null) {
        missingId = R.id.title_detailed_item;
        break missingId;
      }

      // A layout root of any other type than LinearLayout fails this cast with ClassCastException.
      return new ItemRowReportContentBinding((LinearLayout) rootView, titleDetailedItem);
    }
    String name = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
