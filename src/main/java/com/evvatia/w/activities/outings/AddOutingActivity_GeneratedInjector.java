/*
 * Hilt entry point installed in the activity component; the component implements it, so
 * Hilt_AddOutingActivity can cast to it and inject an AddOutingActivity's fields.
 */
package com.evvatia.w.activities.outings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddOutingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddOutingActivity_GeneratedInjector {
  void injectAddOutingActivity(AddOutingActivity addOutingActivity);
}
