/*
 * Wraps a Kotlin function as a LiveData Observer and exposes it as a FunctionAdapter, so two
 * adapters around the same function compare equal and share a hash code.
 */
package com.evvatia.w.trackdrawer

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> =
        function as kotlin.Function<*>

    override fun onChanged(arg0: T) = this.function(arg0)

    /**
     * Equality goes by the wrapped function; an Observer that is not also a FunctionAdapter is
     * never equal.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> this.functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
