/*
 * Declares the hook that injects dependencies into a DrawerFragment.
 */
package com.meldalor.drawer.impl.ui.view;

public interface DrawerFragment_GeneratedInjector {
  void injectDrawerFragment(DrawerFragment drawerFragment);
}
