/*
 * Declares the hook a component calls to fill a SearchFragment's dependency fields.
 */
package com.meldalor.search.impl.fon.ui.view;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
