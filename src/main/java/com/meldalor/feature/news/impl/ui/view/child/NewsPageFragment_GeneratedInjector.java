/*
 * Declares one method that takes a NewsPageFragment, so an implementing component can inject its
 * fields.
 */
package com.meldalor.feature.news.impl.ui.view.child;

public interface NewsPageFragment_GeneratedInjector {
  void injectNewsPageFragment(NewsPageFragment newsPageFragment);
}
