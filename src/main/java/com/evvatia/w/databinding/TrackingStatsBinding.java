/*
 * Binds the tracking_stats layout, a LinearLayout root holding a LineChart, a statistics
 * TableLayout with four TableRows, label and value TextViews, two ImageViews and a result
 * TextView. Either inflate overload builds the tree and passes it to bind. bind looks up every
 * required child by id in a fixed order and constructs the binding only when all are found. The
 * first absent id stops the lookups and is reported by name in a NullPointerException, so a
 * returned binding has every field non-null.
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

import com.github.mikephil.charting.charts.LineChart;
import com.evvatia.w.R;

public final class TrackingStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgElevationInfo1;

  @NonNull
  public final ImageView imgElevationInfo2;

  @NonNull
  public final LineChart lineChart;

  /**
   * This is the same object as rootView: bind assigns the root itself here, so linearLayout and
   * getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView locationUpdatesResult;

  /**
   * The rows and tableStatistics are each looked up by their own id rather than reached through
   * the table, so the layout must give every row an id below the root.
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
  public final TableLayout tableStatistics;

  @NonNull
  public final TextView txtGainValue;

  @NonNull
  public final TextView txtLabel1;

  @NonNull
  public final TextView txtLabel2;

  @NonNull
  public final TextView txtLabel3;

  @NonNull
  public final TextView txtLabel4;

  @NonNull
  public final TextView txtLabel5;

  @NonNull
  public final TextView txtLabel6;

  @NonNull
  public final TextView txtLossValue;

  @NonNull
  public final TextView txtMovedValue;

  @NonNull
  public final TextView txtSpeedValue;

  @NonNull
  public final TextView txtTimeValue;

  @NonNull
  public final TextView txtVAMValue;

  /**
   * Parameters follow the field order and are stored without checks. bind is the only caller in
   * this class, and it has already rejected every null.
   */
  private TrackingStatsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgElevationInfo1, @NonNull ImageView imgElevationInfo2,
      @NonNull LineChart lineChart, @NonNull LinearLayout linearLayout,
      @NonNull TextView locationUpdatesResult, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TableLayout tableStatistics, @NonNull TextView txtGainValue,
      @NonNull TextView txtLabel1, @NonNull TextView txtLabel2, @NonNull TextView txtLabel3,
      @NonNull TextView txtLabel4, @NonNull TextView txtLabel5, @NonNull TextView txtLabel6,
      @NonNull TextView txtLossValue, @NonNull TextView txtMovedValue,
      @NonNull TextView txtSpeedValue, @NonNull TextView txtTimeValue,
      @NonNull TextView txtVAMValue) {
    this.rootView = rootView;
    this.imgElevationInfo1 = imgElevationInfo1;
    this.imgElevationInfo2 = imgElevationInfo2;
    this.lineChart = lineChart;
    this.linearLayout = linearLayout;
    this.locationUpdatesResult = locationUpdatesResult;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableStatistics = tableStatistics;
    this.txtGainValue = txtGainValue;
    this.txtLabel1 = txtLabel1;
    this.txtLabel2 = txtLabel2;
    this.txtLabel3 = txtLabel3;
    this.txtLabel4 = txtLabel4;
    this.txtLabel5 = txtLabel5;
    this.txtLabel6 = txtLabel6;
    this.txtLossValue = txtLossValue;
    this.txtMovedValue = txtMovedValue;
    this.txtSpeedValue = txtSpeedValue;
    this.txtTimeValue = txtTimeValue;
    this.txtVAMValue = txtVAMValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. attachToParent true adds it through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingStatsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several ids are absent only the first is
      // reported. For example, with tableRow2 and txtLabel1 both absent the exception names
      // tableRow2, and txtLabel1 is never searched.
      id = R.id.imgElevationInfo1;
      ImageView imgElevationInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgElevationInfo1 == null) {
        break missingId;
      }

      id = R.id.imgElevationInfo2;
      ImageView imgElevationInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgElevationInfo2 == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The generic lookup casts to the assigned type at this point. A view under the lineChart id
      // that is not a LineChart throws ClassCastException instead of the missing-view error.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // The root itself is taken as linearLayout rather than looked up, because the lookups here
      // search the root's children. This cast throws ClassCastException if the layout's root is
      // not a LinearLayout, before any later lookup runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.location_updates_result;
      TextView locationUpdatesResult = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdatesResult == null) {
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

      id = R.id.tableStatistics;
      TableLayout tableStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tableStatistics == null) {
        break missingId;
      }

      id = R.id.txtGainValue;
      TextView txtGainValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGainValue == null) {
        break missingId;
      }

      id = R.id.txtLabel1;
      TextView txtLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel1 == null) {
        break missingId;
      }

      id = R.id.txtLabel2;
      TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel2 == null) {
        break missingId;
      }

      id = R.id.txtLabel3;
      TextView txtLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel3 == null) {
        break missingId;
      }

      id = R.id.txtLabel4;
      TextView txtLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel4 == null) {
        break missingId;
      }

      id = R.id.txtLabel5;
      TextView txtLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel5 == null) {
        break missingId;
      }

      id = R.id.txtLabel6;
      TextView txtLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel6 == null) {
        break missingId;
      }

      id = R.id.txtLossValue;
      TextView txtLossValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLossValue == null) {
        break missingId;
      }

      id = R.id.txtMovedValue;
      TextView txtMovedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMovedValue == null) {
        break missingId;
      }

      id = R.id.txtSpeedValue;
      TextView txtSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedValue == null) {
        break missingId;
      }

      id = R.id.txtTimeValue;
      TextView txtTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeValue == null) {
        break missingId;
      }

      id = R.id.txtVAMValue;
      TextView txtVAMValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVAMValue == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Swapping two same-typed views,
      // such as txtLabel3 and txtLabel4, would still compile but bind the wrong TextViews to those
      // fields.
      return new TrackingStatsBinding((LinearLayout) rootView, imgElevationInfo1, imgElevationInfo2,
          lineChart, linearLayout, locationUpdatesResult, tableRow1, tableRow2, tableRow3, tableRow4,
          tableStatistics, txtGainValue, txtLabel1, txtLabel2, txtLabel3, txtLabel4, txtLabel5,
          txtLabel6, txtLossValue, txtMovedValue, txtSpeedValue, txtTimeValue, txtVAMValue);
    }
    // id holds whichever lookup broke out, so the message names exactly that view. getResourceName
    // returns it in package:type/entry form, for example ending in id/txtVAMValue when only that
    // last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
