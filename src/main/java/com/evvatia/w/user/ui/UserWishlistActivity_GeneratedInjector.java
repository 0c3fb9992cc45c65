/*
 * Hilt entry point through which the activity component injects the fields of a
 * UserWishlistActivity.
 */
package com.evvatia.w.user.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserWishlistActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserWishlistActivity_GeneratedInjector {
  /**
   * Performs all field injection for the given activity instance.
   */
  void injectUserWishlistActivity(UserWishlistActivity userWishlistActivity);
}
