/*
 * Supplies an IPinSettingsViewModel on demand by pulling a fragment, a PIN code provider and four
 * schedulers from their providers and passing them to
 * PinSettingsFragmentModule.providesPinSettingsViewModel. The constructor and create only store
 * the module and the seven providers, and nothing is resolved until get is called. Each get call
 * asks every provider again and calls the module method again. The static proxy method makes the
 * actual call and rejects a null result.
 */
package com.meldalor.pinsettings.di.module;

import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.ui.view.PinSettingsFragment;
import com.meldalor.pinsettings.ui.viewmodel.IPinSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory implements Factory<IPinSettingsViewModel> {
  private final PinSettingsFragmentModule module;

  private final Provider<PinSettingsFragment> fragmentProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory(
      PinSettingsFragmentModule module, Provider<PinSettingsFragment> fragmentProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IPinSettingsViewModel get() {
    // Providers are read in parameter order: fragment, PIN code provider, then the ui, io,
    // computation and new schedulers. The four Scheduler providers share one type, so swapping two
    // of them here or in create would still compile and would quietly pass the wrong scheduler.
    return proxyProvidesPinSettingsViewModel(module, fragmentProvider.get(), pinCodeProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Same result as calling the constructor with the same arguments in the same order.
   */
  public static PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory create(
      PinSettingsFragmentModule module, Provider<PinSettingsFragment> fragmentProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PinSettingsFragmentModule_ProvidesPinSettingsViewModelFactory(module, fragmentProvider, pinCodeProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IPinSettingsViewModel proxyProvidesPinSettingsViewModel(
      PinSettingsFragmentModule instance, PinSettingsFragment fragment,
      IPinCodeProvider pinCodeProvider, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so get never returns null. The method can also be called directly with
    // values already resolved, without going through the providers.
    return Preconditions.checkNotNull(instance.providesPinSettingsViewModel(fragment, pinCodeProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
