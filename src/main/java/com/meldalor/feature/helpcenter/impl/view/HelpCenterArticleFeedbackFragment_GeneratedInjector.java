/*
 * Declares the single method through which a component fills the injectable fields of a
 * HelpCenterArticleFeedbackFragment.
 */
package com.meldalor.feature.helpcenter.impl.view;

public interface HelpCenterArticleFeedbackFragment_GeneratedInjector {
  void injectHelpCenterArticleFeedbackFragment(
      HelpCenterArticleFeedbackFragment helpCenterArticleFeedbackFragment);
}
