/*
 * Declares the single callback Hilt uses to fill the injected members of a ResultsFilterFragment.
 */
package com.meldalor.feature.results.impl.ui.view;

public interface ResultsFilterFragment_GeneratedInjector {
  void injectResultsFilterFragment(ResultsFilterFragment resultsFilterFragment);
}
