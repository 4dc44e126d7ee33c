/*
 * Contract through which the dependency graph injects a MyBetsFragment's fields.
 */
package com.meldalor.feature.mybets.impl.ui.view;

public interface MyBetsFragment_GeneratedInjector {
  void injectMyBetsFragment(MyBetsFragment fragment);
}
