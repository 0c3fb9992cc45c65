/*
 * Runs a block after a delay in the coroutine scope of the view tree's lifecycle, so the wait is
 * cancelled if that lifecycle is destroyed first.
 */
package com.evvatia.w.common.ui.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.delayOnLifecycle(
    delay: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
) {
    // If no lifecycle owner is found up the view tree, the block is dropped and never runs.
    findViewTreeLifecycleOwner()?.run {
        lifecycle.coroutineScope.launch(dispatcher) {
            delay(delay)
            block()
        }
    }
}
