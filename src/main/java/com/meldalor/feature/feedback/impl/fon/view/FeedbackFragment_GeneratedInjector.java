/*
 * Hilt entry interface whose single method injects a FeedbackFragment's fields.
 */
package com.meldalor.feature.feedback.impl.fon.view;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
