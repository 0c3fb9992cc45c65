// Stand-in for com.cunoraz.tagview.Tag (TagView library): the text and look of one tag chip.
// Own code written from the app's calls.
package com.cunoraz.tagview;

public class Tag {
    public int id;
    public String text;
    public int tagTextColor = 0xFF000000;
    /** Text size in sp. */
    public float tagTextSize = 14f;
    public int layoutColor = 0xFFDDDDDD;
    public int layoutColorPress = 0xFFBBBBBB;
    public boolean isDeletable;
    public int deleteIndicatorColor = 0xFF555555;
    public String deleteIcon = "\u00D7";
    /** Corner radius in px. */
    public float radius = 100f;
    /** Border width in dp; 0 draws no border. */
    public float layoutBorderSize;
    public int layoutBorderColor = 0xFFFFFFFF;

    public Tag(String text) {
        this.text = text;
    }
}
