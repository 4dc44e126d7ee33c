/*
 * Supplies an ITimePickerViewModel to Dagger by delegating to
 * TimePickerModule.provideTimePickerViewModel. get() requests the fragment, scopes and schedulers
 * from their providers and passes them, with the module, to the static proxy. The proxy rejects a
 * null result.
 */
package com.meldalor.timepicker.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.timepicker.ui.view.TimePickerFragment;
import com.meldalor.timepicker.ui.viewmodel.ITimePickerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimePickerModule_ProvideTimePickerViewModelFactory
    implements Factory<ITimePickerViewModel> {
  /**
   * Module instance whose provides method builds the view model; it is held directly, not behind a
   * Provider.
   */
  private final TimePickerModule module;

  private final Provider<TimePickerFragment> fragmentProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  public TimePickerModule_ProvideTimePickerViewModelFactory(
      TimePickerModule module,
      Provider<TimePickerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Requests all three dependencies again on every call and invokes the module again each time.
   * Nothing is memoized in this factory.
   */
  @Override
  public ITimePickerViewModel get() {
    return proxyProvideTimePickerViewModel(
        module, fragmentProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  /**
   * Static factory mirroring the constructor argument for argument.
   */
  public static TimePickerModule_ProvideTimePickerViewModelFactory create(
      TimePickerModule module,
      Provider<TimePickerFragment> fragmentProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new TimePickerModule_ProvideTimePickerViewModelFactory(
        module, fragmentProvider, scopesProvider, schedulersProvider);
  }

  /**
   * Usable without a factory instance. Preconditions.checkNotNull throws a NullPointerException
   * carrying the given message if the module returns null, so callers never receive null.
   */
  public static ITimePickerViewModel proxyProvideTimePickerViewModel(
      TimePickerModule instance,
      TimePickerFragment fragment,
      IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider) {
    return Preconditions.checkNotNull(
        instance.provideTimePickerViewModel(fragment, scopesProvider, schedulersProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
