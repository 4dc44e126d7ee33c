/*
 * Injection entry point a Hilt component implements to fill SplashActivity's fields.
 */
package com.meldalor.splash.commons.fon.ui.view;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
