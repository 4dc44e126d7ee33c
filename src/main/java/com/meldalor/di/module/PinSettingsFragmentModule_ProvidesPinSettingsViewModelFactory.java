/*
 * Builds an IPinSettingsViewModel for dependency injection by taking one value from each of six
 * providers and handing them to PinSettingsFragmentModule.providesPinSettingsViewModel. The
 * constructor, or the static create method that wraps it, only stores the module and the
 * providers. No provider is asked for anything until get runs. get then resolves them in parameter
 * order, forwards the results, and turns a null result from the module into an exception instead
 * of returning it. The static proxy method makes the same module call and null check with values
 * the caller already holds, skipping the providers.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IPinCodeProvider;
import com.meldalor.ui.view.fragment.PinSettingsFragment;
import com.meldalor.ui.viewmodel.contract.IPinSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory
    implements Factory<IPinSettingsViewModel> {
  private final PinSettingsFragmentModule module;

  private final Provider<PinSettingsFragment> fragmentProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart. Passing
   * them in another order still compiles but gives each slot of the view model the wrong
   * scheduler.
   */
  public PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory(
      PinSettingsFragmentModule module,
      Provider<PinSettingsFragment> fragmentProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Each call asks every provider again and calls the module again, because this class keeps no
   * instance between calls. Any sharing therefore depends on the providers or on the module
   * method. Java evaluates the arguments left to right, so the fragment is resolved first and the
   * new-thread scheduler last. If a provider throws, the module is never called.
   */
  @Override
  public IPinSettingsViewModel get() {
    return Preconditions.checkNotNull(
        module.providesPinSettingsViewModel(
            fragmentProvider.get(),
            pinCodeProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory create(
      PinSettingsFragmentModule module,
      Provider<PinSettingsFragment> fragmentProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory(
        module,
        fragmentProvider,
        pinCodeProvider,
        uiSchedulerProvider,
        ioSchedulerProvider,
        computationSchedulerProvider,
        newSchedulerProvider);
  }

  /**
   * Applies the same non-null rule as get to values that are already resolved, so a null from the
   * module raises the same exception on both paths.
   */
  public static IPinSettingsViewModel proxyProvidesPinSettingsViewModel(
      PinSettingsFragmentModule instance,
      PinSettingsFragment fragment,
      IPinCodeProvider pinCodeProvider,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.providesPinSettingsViewModel(
            fragment, pinCodeProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
