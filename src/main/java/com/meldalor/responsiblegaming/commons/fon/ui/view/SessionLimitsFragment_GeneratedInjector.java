/*
 * Component-facing hook through which Hilt field-injects a SessionLimitsFragment.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.view;

public interface SessionLimitsFragment_GeneratedInjector {
  void injectSessionLimitsFragment(SessionLimitsFragment fragment);
}
