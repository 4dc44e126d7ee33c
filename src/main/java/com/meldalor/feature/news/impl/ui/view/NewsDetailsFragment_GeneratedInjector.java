/*
 * Declares one method that takes a NewsDetailsFragment, so an implementing component can inject
 * its fields.
 */
package com.meldalor.feature.news.impl.ui.view;

public interface NewsDetailsFragment_GeneratedInjector {
  void injectNewsDetailsFragment(NewsDetailsFragment newsDetailsFragment);
}
