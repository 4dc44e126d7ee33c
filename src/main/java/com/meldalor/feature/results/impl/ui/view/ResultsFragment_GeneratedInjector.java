/*
 * Declares the single callback Hilt uses to fill the injected members of a ResultsFragment.
 */
package com.meldalor.feature.results.impl.ui.view;

public interface ResultsFragment_GeneratedInjector {
  void injectResultsFragment(ResultsFragment resultsFragment);
}
