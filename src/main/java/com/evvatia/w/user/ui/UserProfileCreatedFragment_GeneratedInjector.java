/*
 * Hilt entry point installed in the fragment component, so the fragment's injection can draw on
 * that component's bindings and those of its parent components.
 */
package com.evvatia.w.user.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserProfileCreatedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserProfileCreatedFragment_GeneratedInjector {
  void injectUserProfileCreatedFragment(UserProfileCreatedFragment userProfileCreatedFragment);
}
