/*
 * A singleton injected with the app Context, CurrentUser and RevenueCatRepository, which it
 * exposes as public properties without logic of its own.
 */
package com.evvatia.w.store.premium

import android.content.Context
import com.evvatia.w.repository.user.CurrentUser
import com.evvatia.w.revenuecat.RevenueCatRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BillingRepository @Inject constructor(
    val application: Context,
    val currentUser: CurrentUser,
    val revenueCatRepository: RevenueCatRepository
) {
    companion object
}
