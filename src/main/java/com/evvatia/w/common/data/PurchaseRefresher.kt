package com.evvatia.w.common.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicLong

/**
 * App-wide signal that a purchase was made: the store and topo screens observe it and reload
 * their purchased state. The purchase screens call [refresh] once the server has recorded a
 * purchase. An observer hears only the purchases made after it started observing.
 */
class PurchaseRefresher : LiveData<Long>() {

    private val count = AtomicLong(0L)

    fun refresh() {
        postValue(count.incrementAndGet())
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Long>) {
        val seen = value
        super.observe(owner) { refreshNumber -> if (refreshNumber != seen) observer.onChanged(refreshNumber) }
    }
}
