// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart): the text
// drawn in a chart's bottom-right corner. Own code written from the app's calls.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;
    private String text = "Description Label";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
