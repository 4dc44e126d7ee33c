/*
 * Declares the single method a component implements to inject a HelpCenterFragment's fields.
 */
package com.meldalor.feature.helpcenter.impl.view;

public interface HelpCenterFragment_GeneratedInjector {
  void injectHelpCenterFragment(HelpCenterFragment helpCenterFragment);
}
