// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart): a y axis's settings.
// Own code written from the app's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
