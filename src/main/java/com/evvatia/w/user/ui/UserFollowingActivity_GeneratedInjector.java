/*
 * Hilt entry point through which the activity component injects the fields of a
 * UserFollowingActivity.
 */
package com.evvatia.w.user.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserFollowingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserFollowingActivity_GeneratedInjector {
  /**
   * Performs all field injection for the given activity instance.
   */
  void injectUserFollowingActivity(UserFollowingActivity userFollowingActivity);
}
