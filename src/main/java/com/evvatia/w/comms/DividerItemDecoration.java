/*
 * Draws a divider drawable under each attached RecyclerView child except the last, inset by the
 * parent's padding plus an extra rounded padding. onDrawOver runs after the children are drawn, so
 * the dividers paint over them.
 */
package com.evvatia.w.comms;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private Float leftRightPadding;

    public DividerItemDecoration(Drawable divider, float leftRightPadding) {
        mDivider = divider;
        this.leftRightPadding = leftRightPadding;
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft()+Math.round(leftRightPadding);
        int right = parent.getWidth() - (parent.getPaddingRight()+Math.round(leftRightPadding));

        int childCount = parent.getChildCount();
        // Stops at childCount - 2, so the last child gets no divider, and zero or one child draws
        // nothing. For example, with 3 children the loop draws dividers under indices 0 and 1.
        for (int i = 0; i <= childCount - 2; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

}
