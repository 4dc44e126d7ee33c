/*
 * Supplies the TimePickerViewModel key string through a stateless factory. create() hands back one
 * shared instance that InstanceHolder creates lazily, and get() and provide() both delegate to
 * KeyModule.provide().
 */
package com.meldalor.timepicker.impl.fon.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(TimePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TimePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
