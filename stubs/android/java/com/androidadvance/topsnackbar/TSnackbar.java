// Stand-in for com.androidadvance.topsnackbar.TSnackbar (topsnackbar library): a message bar shown
// at the top of the window's content, removed after its duration. Its TextView has the id
// com.androidadvance.topsnackbar.R.id.snackbar_text (stubs/aar/topsnackbar). Own code written from
// the app's calls.
package com.androidadvance.topsnackbar;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** Tag of the bar views, so a new bar replaces the one shown in the same parent. */
    private static final Object BAR = new Object();

    private final ViewGroup parent;
    private final FrameLayout view;
    private int duration;
    private final Runnable dismissRunnable = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.setTag(BAR);
        view.setBackgroundColor(0xFF323232);
        view.setClickable(true);
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics()));
        textView.setPadding(pad, pad, pad, pad);
        view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text, duration);
    }

    public static TSnackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The window's content frame above view, else the top-most ViewGroup above it. */
    private static ViewGroup findParent(View view) {
        ViewGroup top = view instanceof ViewGroup ? (ViewGroup) view : null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getId() == android.R.id.content && v instanceof ViewGroup) return (ViewGroup) v;
            if (v instanceof ViewGroup) top = (ViewGroup) v;
        }
        if (top == null) throw new IllegalArgumentException("No parent ViewGroup found for the snackbar");
        return top;
    }

    public View getView() {
        return view;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    private boolean isShown() {
        return view.getParent() != null;
    }

    /**
     * The bar appears at once, with no slide-in animation, unlike the library, which animates it
     * in from the top of its parent.
     */
    public void show() {
        if (isShown()) return;
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            if (parent.getChildAt(i).getTag() == BAR) parent.removeViewAt(i);
        }
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (duration != LENGTH_INDEFINITE) {
            HANDLER.postDelayed(dismissRunnable, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    /**
     * Removes the bar at once rather than animating it out as the library does.
     */
    public void dismiss() {
        HANDLER.removeCallbacks(dismissRunnable);
        parent.removeView(view);
    }
}
