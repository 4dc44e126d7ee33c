/*
 * Supplies an IPinCodeViewModel by passing a PinCodeFragment, an IPinCodeProvider and four
 * schedulers to PinCodeFragmentModule.providesPinCodeViewModel. The constructor and create only
 * store the module and the six providers. get() reads each provider in parameter order and
 * forwards the values to the module. proxyProvidesPinCodeViewModel takes instances the caller has
 * already resolved. Both paths throw NullPointerException with the fixed message if the module
 * returns null.
 */
package com.meldalor.di.module;

import com.meldalor.data.provider.contract.IPinCodeProvider;
import com.meldalor.ui.view.fragment.PinCodeFragment;
import com.meldalor.ui.viewmodel.contract.IPinCodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PinCodeFragmentModule_ProvidesPinCodeViewModelFactory implements Factory<IPinCodeViewModel> {
  private final PinCodeFragmentModule module;

  private final Provider<PinCodeFragment> fragmentProvider;

  /**
   * This field is a Provider of IPinCodeProvider, so get() calls pinCodeProvider.get() to obtain
   * the value passed to the module. The same-named parameter of proxyProvidesPinCodeViewModel is
   * the resolved instance instead.
   */
  private final Provider<IPinCodeProvider> pinCodeProvider;

  /**
   * All four scheduler fields have the same type, so the compiler cannot detect them swapped.
   * Their order in the constructor and in create must match the order that get() passes to the
   * module.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public PinCodeFragmentModule_ProvidesPinCodeViewModelFactory(
      PinCodeFragmentModule module, Provider<PinCodeFragment> fragmentProvider,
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

  /**
   * Keeps no result, so every call reads all six providers and calls the module again.
   */
  @Override
  public IPinCodeViewModel get() {
    return Preconditions.checkNotNull(
        module.providesPinCodeViewModel(
            fragmentProvider.get(), pinCodeProvider.get(), uiSchedulerProvider.get(),
            ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PinCodeFragmentModule_ProvidesPinCodeViewModelFactory create(
      PinCodeFragmentModule module, Provider<PinCodeFragment> fragmentProvider,
      Provider<IPinCodeProvider> pinCodeProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new PinCodeFragmentModule_ProvidesPinCodeViewModelFactory(
        module, fragmentProvider, pinCodeProvider, uiSchedulerProvider, ioSchedulerProvider,
        computationSchedulerProvider, newSchedulerProvider);
  }

  public static IPinCodeViewModel proxyProvidesPinCodeViewModel(
      PinCodeFragmentModule instance, PinCodeFragment fragment, IPinCodeProvider pinCodeProvider,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.providesPinCodeViewModel(
            fragment, pinCodeProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
