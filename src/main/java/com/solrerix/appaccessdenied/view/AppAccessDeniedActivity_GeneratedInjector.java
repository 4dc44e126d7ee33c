/*
 * Declares the hook through which the activity receives its injected members.
 */
package com.solrerix.appaccessdenied.view;

public interface AppAccessDeniedActivity_GeneratedInjector {
  void injectAppAccessDeniedActivity(AppAccessDeniedActivity appAccessDeniedActivity);
}
