package com.evvatia.w.store.premium.ui.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A helper class to implement DisposableEffectResult and remove the observer.
 */
internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change, so the lifecycle no longer
     * delivers events to a composable that is gone.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
