/*
 * Declares the one method a component calls to fill OperationsFragment's injectable fields.
 */
package com.meldalor.operations.impl.ui.view;

public interface OperationsFragment_GeneratedInjector {
  void injectOperationsFragment(OperationsFragment operationsFragment);
}
