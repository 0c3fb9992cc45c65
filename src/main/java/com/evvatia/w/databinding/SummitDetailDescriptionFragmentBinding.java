/*
 * Binds the summit description fragment's layout, a LinearLayout holding a scroll container, a
 * description TextView and two included layouts. inflate inflates
 * R.layout.summit_detail_description_fragment and hands it to bind, which checks each required
 * child in turn. Each include is wrapped in its own binding type. An instance exists only if all
 * four children were found.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class SummitDetailDescriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView itemDetailContainer;

  /**
   * A nested binding, not a view: item_source_description points at an included layout whose inner
   * views belong to ItemSourceAttributionBinding.
   */
  @NonNull
  public final ItemSourceAttributionBinding itemSourceDescription;

  @NonNull
  public final ItemRowReportContentBinding reportContentLayout;

  @NonNull
  public final TextView txtSummitDescription;

  private SummitDetailDescriptionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView itemDetailContainer,
      @NonNull ItemSourceAttributionBinding itemSourceDescription,
      @NonNull ItemRowReportContentBinding reportContentLayout,
      @NonNull TextView txtSummitDescription) {
    this.rootView = rootView;
    this.itemDetailContainer = itemDetailContainer;
    this.itemSourceDescription = itemSourceDescription;
    this.reportContentLayout = reportContentLayout;
    this.txtSummitDescription = txtSummitDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummitDetailDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummitDetailDescriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout parameters come from parent while adding stays
    // under the caller's flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.summit_detail_description_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummitDetailDescriptionFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // Checks run in this order, so the error names the earliest missing view; e.g. with both
    // item_detail_container and txtSummitDescription absent, only item_detail_container is
    // reported.
    missingId: {
      id = R.id.item_detail_container;
      NestedScrollView itemDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailContainer == null) {
        break missingId;
      }

      id = R.id.item_source_description;
      View itemSourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSourceDescription == null) {
        break missingId;
      }
      // Converts the found include into its binding before the next lookup, so the field stores
      // the wrapper rather than the raw view.
      ItemSourceAttributionBinding binding_itemSourceDescription = ItemSourceAttributionBinding.bind(itemSourceDescription);

      id = R.id.report_content_layout;
      View reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }
      ItemRowReportContentBinding binding_reportContentLayout = ItemRowReportContentBinding.bind(reportContentLayout);

      id = R.id.txtSummitDescription;
      TextView txtSummitDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSummitDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other root class
      // throws ClassCastException here.
      return new SummitDetailDescriptionFragmentBinding((LinearLayout) rootView, itemDetailContainer,
          binding_itemSourceDescription, binding_reportContentLayout, txtSummitDescription);
    }
    // id still holds the value from the lookup that failed, which getResourceName turns into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
