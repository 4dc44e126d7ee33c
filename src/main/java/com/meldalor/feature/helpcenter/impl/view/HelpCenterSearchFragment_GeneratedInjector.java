package com.meldalor.feature.helpcenter.impl.view;

/**
 * Entry point through which the component injects HelpCenterSearchFragment fields.
 */
public interface HelpCenterSearchFragment_GeneratedInjector {
  void injectHelpCenterSearchFragment(HelpCenterSearchFragment helpCenterSearchFragment);
}
