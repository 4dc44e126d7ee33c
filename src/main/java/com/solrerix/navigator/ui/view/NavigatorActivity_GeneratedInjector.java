/*
 * Interface with a single method that fills a NavigatorActivity's fields.
 */
package com.solrerix.navigator.ui.view;

public interface NavigatorActivity_GeneratedInjector {
  void injectNavigatorActivity(NavigatorActivity navigatorActivity);
}
