/*
 * Binds the summit photo fragment's layout: a photo grid, a credits block with its RecyclerView,
 * and two included layouts wrapped in their own binding types. inflate builds the view tree from
 * R.layout.summit_detail_photo_fragment and passes it to bind. bind returns a binding only when
 * all five children are found, otherwise it throws naming the first missing ID. The result never
 * changes after construction.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class SummitDetailPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridPhotos;

  /**
   * Uses the same binding type as the description fragment's field of this name, but bind finds it
   * under R.id.itemSourceDescription, not item_source_description, so the two layouts must keep
   * their own ID spellings.
   */
  @NonNull
  public final ItemSourceAttributionBinding itemSourceDescription;

  /**
   * The credits container and the RecyclerView inside it are both required, so bind fails if
   * either ID is missing.
   */
  @NonNull
  public final LinearLayout photoCredits;

  @NonNull
  public final RecyclerView photosCreditsRecyclerview;

  @NonNull
  public final ItemRowReportContentBinding reportContentLayout;

  private SummitDetailPhotoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridPhotos, @NonNull ItemSourceAttributionBinding itemSourceDescription,
      @NonNull LinearLayout photoCredits, @NonNull RecyclerView photosCreditsRecyclerview,
      @NonNull ItemRowReportContentBinding reportContentLayout) {
    this.rootView = rootView;
    this.gridPhotos = gridPhotos;
    this.itemSourceDescription = itemSourceDescription;
    this.photoCredits = photoCredits;
    this.photosCreditsRecyclerview = photosCreditsRecyclerview;
    this.reportContentLayout = reportContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummitDetailPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummitDetailPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked, so callers that attach later, or
    // never, get the same result from bind.
    View root = inflater.inflate(R.layout.summit_detail_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummitDetailPhotoFragmentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    // Lookups follow field order; with grid_photos and photo_credits both absent the error names
    // grid_photos, because the first null ends the block.
    missingId: {
      id = R.id.grid_photos;
      GridLayout gridPhotos = ViewBindings.findChildViewById(rootView, id);
      if (gridPhotos == null) {
        break missingId;
      }

      id = R.id.itemSourceDescription;
      View itemSourceDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSourceDescription == null) {
        break missingId;
      }
      // Wraps the include right after finding it; its binding type decides which inner views it
      // exposes.
      ItemSourceAttributionBinding binding_itemSourceDescription = ItemSourceAttributionBinding.bind(itemSourceDescription);

      id = R.id.photo_credits;
      LinearLayout photoCredits = ViewBindings.findChildViewById(rootView, id);
      if (photoCredits == null) {
        break missingId;
      }

      id = R.id.photos_credits_recyclerview;
      RecyclerView photosCreditsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photosCreditsRecyclerview == null) {
        break missingId;
      }

      id = R.id.report_content_layout;
      View reportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportContentLayout == null) {
        break missingId;
      }
      ItemRowReportContentBinding binding_reportContentLayout = ItemRowReportContentBinding.bind(reportContentLayout);

      // Cast of the root to LinearLayout; if the layout's top-level view changes type this throws
      // ClassCastException rather than the missing-view error.
      return new SummitDetailPhotoFragmentBinding((LinearLayout) rootView, gridPhotos,
          binding_itemSourceDescription, photoCredits, photosCreditsRecyclerview,
          binding_reportContentLayout);
    }
    // Reached only through a break, when id still holds the ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
