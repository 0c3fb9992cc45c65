/*
 * Wraps a one-argument function as a LiveData Observer and passes each onChanged value to it;
 * equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.evvatia.w.user.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {

        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
