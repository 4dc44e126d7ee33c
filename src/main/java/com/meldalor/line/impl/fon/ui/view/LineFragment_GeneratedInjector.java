/*
 * Declares the single entry point that fills a LineFragment's injected fields.
 */
package com.meldalor.line.impl.fon.ui.view;

public interface LineFragment_GeneratedInjector {
  void injectLineFragment(LineFragment lineFragment);
}
