/*
 * Supplies an ISignUpMethodViewModel by resolving a SignUpMethodFragment, a FonProvider and four
 * Scheduler instances and passing them to SignUpMethodFragmentModule.provideViewModel. Building
 * the factory through the constructor or create() only captures the providers. Resolution happens
 * inside get(), once per call, with nothing cached here. The static proxy makes the same module
 * call on values already in hand. Both paths reject a null view model with a NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.sdk.FonProvider;
import com.meldalor.ui.view.fragment.SignUpMethodFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpMethodViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpMethodFragmentModule_ProvideViewModelFactory implements Factory<ISignUpMethodViewModel> {
  private final SignUpMethodFragmentModule module;

  private final Provider<SignUpMethodFragment> fragmentProvider;

  /**
   * Wraps the FonProvider dependency in a javax.inject.Provider like the other fields, despite its
   * shorter name. It is unwrapped with get() each time a view model is requested.
   */
  private final Provider<FonProvider> fonProvider;

  /**
   * The scheduler providers are kept in the order ui, io, computation, new. get() passes them in
   * that order, so a reordering here must be mirrored in every argument list.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpMethodFragmentModule_ProvideViewModelFactory(
      SignUpMethodFragmentModule module, Provider<SignUpMethodFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISignUpMethodViewModel get() {
    // For example, one get() call makes six provider lookups, fragment first and new scheduler
    // last, then makes one module call. A null result triggers the NullPointerException before
    // anything is returned.
    return Preconditions.checkNotNull(
        module.provideViewModel(fragmentProvider.get(), fonProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpMethodFragmentModule_ProvideViewModelFactory create(
      SignUpMethodFragmentModule module, Provider<SignUpMethodFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new SignUpMethodFragmentModule_ProvideViewModelFactory(
        module, fragmentProvider, fonProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SignUpMethodFragmentModule#provideViewModel(SignUpMethodFragment, FonProvider, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISignUpMethodViewModel proxyProvideViewModel(
      SignUpMethodFragmentModule instance, SignUpMethodFragment fragment, FonProvider fonProvider,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Unlike get(), this path touches no providers. The caller decides where each of the six
    // values comes from, and the same non-null rule still applies to the module's result.
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, fonProvider, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
