package com.evvatia.w.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

/**
 * The look of the elevation-profile charts (x: distance, y: elevation) shared by the track,
 * outing and GPX screens.
 */
public class ChartConfiguration {

    private static final int PROFILE_COLOR = Color.rgb(0x2E, 0x7D, 0x32);

    /** A full chart: distance along the bottom, elevation on the left. */
    public static void configure(LineChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisRight().setEnabled(false);
    }

    /** The small chart of the track drawer: the profile's shape with elevation labels only. */
    public static void configureTrackDraw(LineChart chart) {
        configure(chart);
        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setDrawGridLines(false);
    }

    /** An empty elevation data set, filled under its line, without circles or value labels. */
    public static LineDataSet createDefaultSet() {
        LineDataSet set = new LineDataSet(new ArrayList<Entry>(), "Elevation");
        set.setColor(PROFILE_COLOR);
        set.setLineWidth(2f);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setDrawFilled(true);
        set.setFillColor(PROFILE_COLOR);
        return set;
    }
}
