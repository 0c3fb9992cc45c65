/*
 * Declares the hook a component implements to inject the fields of an EditProfileActivity.
 */
package com.evvatia.w.user.ui;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
