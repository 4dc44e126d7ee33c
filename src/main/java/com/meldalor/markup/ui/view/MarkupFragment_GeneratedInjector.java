/*
 * Declares the hook through which MarkupFragment receives its injected fields.
 */
package com.meldalor.markup.ui.view;

public interface MarkupFragment_GeneratedInjector {
  void injectMarkupFragment(MarkupFragment markupFragment);
}
