/*
 * Supplies an ISignUpRemoteThreeViewModel by resolving a SignUpRemoteThreeFragment and four
 * Scheduler instances and handing them to SignUpRemoteThreeModule.provideViewModule. The factory
 * holds only references when built. Each get() performs the five lookups and one module call
 * again, with no caching here. The static proxy does the same module call for values already in
 * hand. Either path throws NullPointerException when the module returns null.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.SignUpRemoteThreeFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteThreeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpRemoteThreeModule_ProvideViewModuleFactory implements Factory<ISignUpRemoteThreeViewModel> {
  /**
   * Module that constructs the view model. It is held for the factory's lifetime and shared by all
   * get() calls.
   */
  private final SignUpRemoteThreeModule module;

  private final Provider<SignUpRemoteThreeFragment> fragmentProvider;

  /**
   * Scheduler providers in the order ui, io, computation, new. They share a type, so this order
   * must match provideViewModule's parameters by convention alone.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpRemoteThreeModule_ProvideViewModuleFactory(
      SignUpRemoteThreeModule module, Provider<SignUpRemoteThreeFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public ISignUpRemoteThreeViewModel get() {
    // For example, one get() call queries the fragment provider first, then the four schedulers in
    // field order, and makes a single module call. Preconditions.checkNotNull throws with the
    // message below if that call yields null.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpRemoteThreeModule_ProvideViewModuleFactory create(
      SignUpRemoteThreeModule module, Provider<SignUpRemoteThreeFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SignUpRemoteThreeModule_ProvideViewModuleFactory(
        module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SignUpRemoteThreeModule#provideViewModule(SignUpRemoteThreeFragment, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISignUpRemoteThreeViewModel proxyProvideViewModule(
      SignUpRemoteThreeModule instance, SignUpRemoteThreeFragment fragment, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Skips the providers entirely and applies the same argument order and null check as get().
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
