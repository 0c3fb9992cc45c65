package com.evvatia.w.utils;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Small view animations, each started after a delay in milliseconds. Every one makes the view
 * visible first, except the shrink, which hides it at its end.
 */
public class animations {

    private static final long DURATION = 300;

    /** Pops the view up from small with an overshoot (a like, a badge). */
    public static void bounceWithDelay(View view, int delay) {
        bounce(view, delay, 0.3f, 3f);
    }

    /** A gentler pop, for buttons whose text just changed. */
    public static void bounceWithDelay_LowKey(View view, int delay) {
        bounce(view, delay, 0.8f, 1.5f);
    }

    private static void bounce(View view, int delay, float from, float tension) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(DURATION)
                .setInterpolator(new OvershootInterpolator(tension)).start();
    }

    /** Grows the view from its centre to full size. */
    public static void expandFromCentreWithDelay(View view, int delay) {
        if (view == null) return;
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(DURATION).start();
    }

    /** Shrinks the view to its centre, then leaves it INVISIBLE at full scale. */
    public static void shrinkToCentreWithDelay(View view, int delay) {
        if (view == null) return;
        view.animate().scaleX(0f).scaleY(0f).setStartDelay(delay).setDuration(DURATION)
                .withEndAction(() -> {
                    view.setVisibility(View.INVISIBLE);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }).start();
    }

    /** Fades the view in from transparent. */
    public static void fadeInWithDelay(View view, int delay) {
        if (view == null) return;
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
    }
}
