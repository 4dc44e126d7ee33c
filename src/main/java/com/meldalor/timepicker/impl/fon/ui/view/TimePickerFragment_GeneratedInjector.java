/*
 * Declares the single entry point that fills the injected members of a TimePickerFragment.
 */
package com.meldalor.timepicker.impl.fon.ui.view;

public interface TimePickerFragment_GeneratedInjector {
  void injectTimePickerFragment(TimePickerFragment timePickerFragment);
}
