/*
 * Declares one method that takes a NewsFragment, so an implementing component can inject its
 * fields.
 */
package com.meldalor.feature.news.impl.ui.view;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
