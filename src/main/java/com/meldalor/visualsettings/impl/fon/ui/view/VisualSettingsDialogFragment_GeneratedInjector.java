package com.meldalor.visualsettings.impl.fon.ui.view;

// The reference injector interface used for the generated implementation to inject the
// dependencies of the annotated type.
public interface VisualSettingsDialogFragment_GeneratedInjector {
  /**
   * Fills the fragment's injectable fields in place rather than constructing it, since the
   * platform creates fragment instances itself.
   */
  void injectVisualSettingsDialogFragment(VisualSettingsDialogFragment visualSettingsDialogFragment);
}
