/*
 * Declares the single entry point that injects dependencies into a SupportContainerFragment.
 */
package com.meldalor.support.ui.view;

public interface SupportContainerFragment_GeneratedInjector {
  void injectSupportContainerFragment(SupportContainerFragment supportContainerFragment);
}
