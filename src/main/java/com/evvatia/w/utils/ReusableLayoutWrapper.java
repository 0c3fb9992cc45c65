/*
 * Frame layout that reads a label from its XML attributes and writes it into the txtItemName view
 * of each child added to it. It remembers the last added child so that setNumber can later fill
 * that child's txtNumber view.
 */
package com.evvatia.w.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvatia.w.R;

public class ReusableLayoutWrapper extends FrameLayout {

    private String strLabel;
    private View vwChild;

    public ReusableLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SingleSettingWrapper, 0, 0);

        // getString returns null when the attribute is not set in XML.
        strLabel = a.getString(0);
        a.recycle(); //notify that you are done
    }

    @Override
    public void onViewAdded(View view) {

        super.onViewAdded(view);
        vwChild = view; //should keep it for later
        // Each added child must contain txtItemName, or findViewById returns null and setText
        // throws.
        TextView txtItemName = (TextView) view.findViewById(R.id.txtItemName);
        txtItemName.setText(strLabel);
    }

    public void setNumber(Integer intNumber){
        // Needs a child to have been added first; with none, vwChild is null and this throws.
        TextView txtNumber = (TextView) vwChild.findViewById(R.id.txtNumber);
        // -1 clears the number; any other value is shown in decimal, for example 7 as "7".
        txtNumber.setText((intNumber == -1) ? "" : intNumber.toString());
    }

}
