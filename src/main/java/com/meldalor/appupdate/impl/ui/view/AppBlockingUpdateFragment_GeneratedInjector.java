/*
 * Declares the method that injects dependencies into an AppBlockingUpdateFragment.
 */
package com.meldalor.appupdate.impl.ui.view;

public interface AppBlockingUpdateFragment_GeneratedInjector {
  void injectAppBlockingUpdateFragment(AppBlockingUpdateFragment appBlockingUpdateFragment);
}
