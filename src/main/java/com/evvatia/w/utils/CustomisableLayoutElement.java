/*
 * LinearLayout subclass with only the XML-inflation constructor, adding no behaviour.
 */
package com.evvatia.w.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomisableLayoutElement extends LinearLayout{
    public CustomisableLayoutElement(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
