/*
 * Binds the import loading placeholder layout: a continue text, two image placeholders, a
 * statistics table with four rows, and a track text under a LinearLayout root. Inflation always
 * goes through bind, which resolves nine ids one after another in a fixed order. The first id not
 * found ends binding with a NullPointerException naming it. Every field on a returned instance is
 * therefore non-null. The table rows are looked up on their own, not read from the table, so each
 * row needs its own id somewhere under the root.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvatia.w.R;

public final class ImportGpxShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContinueShimmer;

  @NonNull
  public final ImageView lineChartShimmer;

  @NonNull
  public final ImageView mapContainerShimmer;

  @NonNull
  public final TableLayout tableLayoutStatisticsShimmer;

  /**
   * Four table rows are held as separate fields instead of a collection. Adding or removing a row
   * in the layout therefore means adding or removing a field, a constructor parameter and a lookup
   * in bind.
   */
  @NonNull
  public final TableRow tableRow1Shimmer;

  @NonNull
  public final TableRow tableRow2Shimmer;

  @NonNull
  public final TableRow tableRow3Shimmer;

  @NonNull
  public final TableRow tableRow4Shimmer;

  @NonNull
  public final TextView trackTxtShimmer;

  private ImportGpxShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContinueShimmer, @NonNull ImageView lineChartShimmer,
      @NonNull ImageView mapContainerShimmer, @NonNull TableLayout tableLayoutStatisticsShimmer,
      @NonNull TableRow tableRow1Shimmer, @NonNull TableRow tableRow2Shimmer,
      @NonNull TableRow tableRow3Shimmer, @NonNull TableRow tableRow4Shimmer,
      @NonNull TextView trackTxtShimmer) {
    this.rootView = rootView;
    this.btnContinueShimmer = btnContinueShimmer;
    this.lineChartShimmer = lineChartShimmer;
    this.mapContainerShimmer = mapContainerShimmer;
    this.tableLayoutStatisticsShimmer = tableLayoutStatisticsShimmer;
    this.tableRow1Shimmer = tableRow1Shimmer;
    this.tableRow2Shimmer = tableRow2Shimmer;
    this.tableRow3Shimmer = tableRow3Shimmer;
    this.tableRow4Shimmer = tableRow4Shimmer;
    this.trackTxtShimmer = trackTxtShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportGpxShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportGpxShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout parameters from the
    // parent while inflate still returns the root itself. bind depends on that, because it casts
    // that view to LinearLayout.
    View root = inflater.inflate(R.layout.import_gpx_shimmer, parent, false);
    // Attachment is a separate step, so a null parent is acceptable only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportGpxShimmerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block works as an early exit: each absent view breaks out with id still holding
    // its id. For example, if tableRow3Shimmer is absent, the first five lookups succeed, id is
    // left at tableRow3Shimmer, and rows four and the track text are never searched.
    missingId: {
      id = R.id.btnContinueShimmer;
      TextView btnContinueShimmer = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShimmer == null) {
        break missingId;
      }

      id = R.id.lineChartShimmer;
      ImageView lineChartShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lineChartShimmer == null) {
        break missingId;
      }

      id = R.id.mapContainerShimmer;
      ImageView mapContainerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerShimmer == null) {
        break missingId;
      }

      id = R.id.tableLayoutStatisticsShimmer;
      // The table is looked up independently of the rows below. Finding it says nothing about
      // whether the rows exist.
      TableLayout tableLayoutStatisticsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutStatisticsShimmer == null) {
        break missingId;
      }

      id = R.id.tableRow1Shimmer;
      TableRow tableRow1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1Shimmer == null) {
        break missingId;
      }

      id = R.id.tableRow2Shimmer;
      TableRow tableRow2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2Shimmer == null) {
        break missingId;
      }

      id = R.id.tableRow3Shimmer;
      TableRow tableRow3Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3Shimmer == null) {
        break missingId;
      }

      id = R.id.tableRow4Shimmer;
      TableRow tableRow4Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4Shimmer == null) {
        break missingId;
      }

      id = R.id.trackTxtShimmer;
      TextView trackTxtShimmer = ViewBindings.findChildViewById(rootView, id);
      if (trackTxtShimmer == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly. Several of them share
      // the types TableRow or ImageView, so a swap here would still build and assign the wrong
      // views.
      return new ImportGpxShimmerBinding((LinearLayout) rootView, btnContinueShimmer,
          lineChartShimmer, mapContainerShimmer, tableLayoutStatisticsShimmer, tableRow1Shimmer,
          tableRow2Shimmer, tableRow3Shimmer, tableRow4Shimmer, trackTxtShimmer);
    }
    // Only reachable through a break, so id here is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
