/*
 * Contract a component implements to inject members into UserPurchasedToposActivity.
 */
package com.evvatia.w.user.ui.topos;

public interface UserPurchasedToposActivity_GeneratedInjector {
  void injectUserPurchasedToposActivity(UserPurchasedToposActivity userPurchasedToposActivity);
}
