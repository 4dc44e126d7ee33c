/*
 * Builds TimePickerViewModel instances for dependency injection. The factory stores two providers,
 * and each get() call pulls one value from each and passes them to the constructor through
 * newInstance. create() wraps the two providers in a factory, and newInstance can be called
 * directly with dependencies that are already resolved.
 */
package com.meldalor.timepicker.impl.fon.ui.viewmodel;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimePickerViewModel_Factory implements Factory<TimePickerViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public TimePickerViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TimePickerViewModel get() {
    // Both providers are read here on every call and never in the constructor, so each view model
    // receives whatever the providers return at that moment.
    return newInstance(scopesProvider.get(), schedulerProvider.get());
  }

  public static TimePickerViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new TimePickerViewModel_Factory(scopesProvider, schedulerProvider);
  }

  public static TimePickerViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulerProvider) {
    return new TimePickerViewModel(scopesProvider, schedulerProvider);
  }
}
