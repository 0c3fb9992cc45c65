package com.evvatia.w.store.premium.ui.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.evvatia.w.R
import com.evvatia.w.store.premium.viewmodel.PremiumSubscriptionViewModel

/**
 * Plays the confetti animation once over the store while the view model says it is playing, and
 * tells it when the animation has ended (or could not be loaded).
 */
@Composable
fun ConfettiLottieAnimation(model: PremiumSubscriptionViewModel) {
    val isPlaying by model.confettiAnimationIsPlaying.observeAsState(false)
    if (!isPlaying) return

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            LottieAnimationView(context).apply {
                setFailureListener { model.onAnimationComplete() }
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        model.onAnimationComplete()
                    }
                })
                setAnimation(R.raw.confetti)
                playAnimation()
            }
        }
    )
}
