/*
 * Gives typed access to the views of the activity_gpx_import layout under a LinearLayoutCompat
 * root: a chart, a fragment container, a shimmer layout, a scroll view, a statistics table with
 * its rows and a few plain widgets. inflate creates the tree from the layout and hands the root to
 * bind. bind resolves each child by id in declaration order, stopping at the first missing one and
 * throwing a NullPointerException that names it. Both paths end in the private constructor, which
 * only stores the references.
 */
package com.evvatia.w.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.evvatia.w.R;

/**
 * Instances are created only through inflate or bind, so every field refers to a view that was
 * found in the tree.
 */
public final class ActivityGpxImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LineChart lineChart;

  /**
   * Only the container view is bound; the fragment it hosts is not reachable through this object
   * and must be obtained from a FragmentManager.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed as ShimmerFrameLayout, so the view with id shimmer_view_container must be of that class
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TableLayout tableLayoutStatistics;

  /**
   * tableRow1 to tableRow4 are bound individually as well as being reachable through
   * tableLayoutStatistics, so each row needs its own id in the layout for bind to succeed.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TextView trackTxt;

  private ActivityGpxImportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnContinue, @NonNull LineChart lineChart,
      @NonNull FragmentContainerView mapContainer, @NonNull ScrollView scroll,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TableLayout tableLayoutStatistics,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TextView trackTxt) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.lineChart = lineChart;
    this.mapContainer = mapContainer;
    this.scroll = scroll;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tableLayoutStatistics = tableLayoutStatistics;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.trackTxt = trackTxt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpxImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, not parent;
    // parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_gpx_import, parent, false);
    // Attaching is done here by hand, so a true attachToParent with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpxImportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the failing view's id. For example, if
    // tableRow3 is missing, the eight views before it are found, id is R.id.tableRow3, and
    // tableRow4 and trackTxt are never looked up.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tableLayoutStatistics;
      TableLayout tableLayoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutStatistics == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.trackTxt;
      TextView trackTxt = ViewBindings.findChildViewById(rootView, id);
      if (trackTxt == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed; the cast then requires the top-level
      // view to be a LinearLayoutCompat, or a ClassCastException is thrown.
      return new ActivityGpxImportBinding((LinearLayoutCompat) rootView, btnContinue, lineChart,
          mapContainer, scroll, shimmerViewContainer, tableLayoutStatistics, tableRow1, tableRow2,
          tableRow3, tableRow4, trackTxt);
    }
    // getResourceName converts the remembered integer id into its resource name, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
