/*
 * Declares the single call that fills a ModalContainerFragment's injected fields.
 */
package com.meldalor.core.ui.view.fragment;

public interface ModalContainerFragment_GeneratedInjector {
  void injectModalContainerFragment(ModalContainerFragment modalContainerFragment);
}
