package com.evvatia.w.common.data

import androidx.lifecycle.LiveData

/**
 * App-wide signal that a purchase was made: the store and topo screens observe it and reload
 * their purchased state. The purchase screens call [refresh] once a purchase is recorded.
 */
class PurchaseRefresher : LiveData<Long>() {

    fun refresh() {
        postValue(System.currentTimeMillis())
    }
}
