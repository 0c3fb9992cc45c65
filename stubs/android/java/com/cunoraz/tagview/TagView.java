// Stand-in for com.cunoraz.tagview.TagView (TagView library): lays its tags out as text chips in
// rows that wrap, with click, long-click and delete listeners. Own code written from the app's calls.
package com.cunoraz.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TagView extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(Tag tag, int position);
    }

    public interface OnTagLongClickListener {
        void onTagLongClick(Tag tag, int position);
    }

    public interface OnTagDeleteListener {
        void onTagDeleted(TagView view, Tag tag, int position);
    }

    /** The live list: clearing it also clears the chips. */
    private final List<Tag> tags = new ArrayList<Tag>() {
        @Override
        public void clear() {
            super.clear();
            drawTags();
        }
    };
    private OnTagClickListener clickListener;
    private OnTagLongClickListener longClickListener;
    private OnTagDeleteListener deleteListener;
    /**
     * This stub uses a fixed gap between chips and between rows, where the library takes its tag
     * and line margins from layout attributes.
     */
    private final int spacing = dp(6);

    public TagView(Context context) {
        super(context);
    }

    /**
     * The attributes go only to ViewGroup: this stub reads none of the library's own TagView
     * attributes.
     */
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void addTag(Tag tag) {
        tags.add(tag);
        drawTags();
    }

    public void addTags(List<Tag> more) {
        tags.addAll(more);
        drawTags();
    }

    public void remove(int position) {
        if (position >= 0 && position < tags.size()) {
            tags.remove(position);
            drawTags();
        }
    }

    public void removeAll() {
        tags.clear();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    public void setOnTagLongClickListener(OnTagLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        deleteListener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private GradientDrawable shape(Tag tag, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(tag.radius);
        if (tag.layoutBorderSize > 0) d.setStroke(dp(tag.layoutBorderSize), tag.layoutBorderColor);
        return d;
    }

    private void drawTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final Tag tag = tags.get(i);
            final int position = i;
            LinearLayout chip = new LinearLayout(getContext());
            chip.setGravity(Gravity.CENTER_VERTICAL);
            chip.setPadding(dp(10), dp(4), dp(10), dp(4));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_pressed}, shape(tag, tag.layoutColorPress));
            background.addState(new int[0], shape(tag, tag.layoutColor));
            chip.setBackground(background);

            TextView label = new TextView(getContext());
            label.setText(tag.text);
            label.setTextColor(tag.tagTextColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
            chip.addView(label);

            if (tag.isDeletable) {
                TextView delete = new TextView(getContext());
                delete.setText(tag.deleteIcon);
                delete.setTextColor(tag.deleteIndicatorColor);
                delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
                delete.setPadding(dp(8), 0, 0, 0);
                delete.setOnClickListener(v -> {
                    if (deleteListener != null) deleteListener.onTagDeleted(this, tag, position);
                });
                chip.addView(delete);
            }
            chip.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onTagClick(tag, position);
            });
            chip.setOnLongClickListener(v -> {
                if (longClickListener == null) return false;
                longClickListener.onTagLongClick(tag, position);
                return true;
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Walks the chips in rows, wrapping when a chip does not fit; places them if layout is true. */
    private int flow(int maxWidth, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        int right = getPaddingLeft() + maxWidth;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE / 2;
            width = getPaddingLeft() + getPaddingRight();
            for (int i = 0; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth() + spacing;
        } else {
            maxWidth = width - getPaddingLeft() - getPaddingRight();
        }
        setMeasuredDimension(width, resolveSize(flow(maxWidth, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }
}
