// Stand-in for eightbitlab.com.blurview.BlurView (BlurView library): a FrameLayout that keeps its
// blur settings. It does not blur what lies behind it; once set up it draws a plain translucent
// veil instead, stronger for a larger radius. Own code written from the app's calls.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup rootView;
    private Drawable frameClearDrawable;
    private RenderScriptBlur algorithm;
    private float blurRadius = 16f;
    private boolean hasFixedTransformationMatrix;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** rootView is the content to be blurred behind this view. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.hasFixedTransformationMatrix = hasFixedTransformationMatrix;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (rootView != null) {
            int alpha = Math.round(Math.min(0.9f, 0.4f + blurRadius / 50f) * 255);
            canvas.drawColor(alpha << 24 | 0xFFFFFF);
        }
        super.dispatchDraw(canvas);
    }
}
