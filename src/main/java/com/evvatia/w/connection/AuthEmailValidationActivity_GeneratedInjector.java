/*
 * Declares the one call a component implements to inject an AuthEmailValidationActivity.
 */
package com.evvatia.w.connection;

public interface AuthEmailValidationActivity_GeneratedInjector {
  void injectAuthEmailValidationActivity(AuthEmailValidationActivity activity);
}
