/*
 * Declares the single call that fills a ProgressDialogFragment's injected fields.
 */
package com.meldalor.core.ui.view.fragment;

public interface ProgressDialogFragment_GeneratedInjector {
  void injectProgressDialogFragment(ProgressDialogFragment progressDialogFragment);
}
