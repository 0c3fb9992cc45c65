/*
 * Extension that gives a BlurView the app's shared blur setup. It blurs the given view group with
 * RenderScript at radius 20, clears each frame with the window background, and returns the facade
 * so callers can chain more settings.
 */
package com.evvatia.w.common.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.BlurViewFacade
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * Common Blur settings used into our app
 */
fun BlurView.configure(viewGroup: ViewGroup, windowBackground: Drawable, context: Context): BlurViewFacade {

    return this.setupWith(viewGroup)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(20f)
            .setHasFixedTransformationMatrix(true)
}
