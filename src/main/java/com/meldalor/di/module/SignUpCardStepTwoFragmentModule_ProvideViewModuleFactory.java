/*
 * Supplies an ISignUpCardStepTwoViewModel to Dagger by taking a SignUpCardStepTwoFragment and four
 * Scheduler instances from their providers and handing them to
 * SignUpCardStepTwoFragmentModule.provideViewModule. The constructor and create() only store the
 * module and providers, and nothing is resolved until get() runs. Each get() reaches the module
 * again, since this class caches no result. A null view model fails at once with a
 * NullPointerException rather than reaching the fragment that asked for it.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.SignUpCardStepTwoFragment;
import com.meldalor.ui.viewmodel.contract.ISignUpCardStepTwoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SignUpCardStepTwoFragmentModule_ProvideViewModuleFactory implements Factory<ISignUpCardStepTwoViewModel> {
  /**
   * Holds the module that does the real construction. It is kept by reference, so any state inside
   * it is shared by every get() call on this factory.
   */
  private final SignUpCardStepTwoFragmentModule module;

  private final Provider<SignUpCardStepTwoFragment> fragmentProvider;

  /**
   * The four Scheduler providers share one type, so the compiler cannot catch a swap. Their order
   * here, in the constructor and in create() must match the parameter order of provideViewModule,
   * or the view model silently receives the wrong threads.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SignUpCardStepTwoFragmentModule_ProvideViewModuleFactory(
      SignUpCardStepTwoFragmentModule module, Provider<SignUpCardStepTwoFragment> fragmentProvider,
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
  public ISignUpCardStepTwoViewModel get() {
    // Java evaluates the arguments left to right, so the fragment provider is queried before the
    // ui, io, computation and new schedulers, once each per call. If the module returns null,
    // Preconditions.checkNotNull throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideViewModule(fragmentProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SignUpCardStepTwoFragmentModule_ProvideViewModuleFactory create(
      SignUpCardStepTwoFragmentModule module, Provider<SignUpCardStepTwoFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SignUpCardStepTwoFragmentModule_ProvideViewModuleFactory(
        module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link SignUpCardStepTwoFragmentModule#provideViewModule(SignUpCardStepTwoFragment, Scheduler, Scheduler, Scheduler, Scheduler)}. */
  public static ISignUpCardStepTwoViewModel proxyProvideViewModule(
      SignUpCardStepTwoFragmentModule instance, SignUpCardStepTwoFragment fragment,
      Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler,
      Scheduler newScheduler) {
    // Runs the same module call and null check as get(), but with values the caller has already
    // resolved. This lets a component build the view model without wrapping each dependency in a
    // Provider.
    return Preconditions.checkNotNull(
        instance.provideViewModule(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
