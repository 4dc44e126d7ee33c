/*
 * Declares one method that receives an EventFragment for member injection.
 */
package com.meldalor.event.impl.ui.view;

public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
