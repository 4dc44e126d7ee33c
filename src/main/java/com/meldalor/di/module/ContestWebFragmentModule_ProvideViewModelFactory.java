/*
 * Builds an IWebViewModel for a ContestWebFragment by resolving the fragment and four schedulers
 * and handing them to ContestWebFragmentModule.provideViewModel. Resolution happens on each get,
 * and the static proxy takes values that are already resolved. Both reject a null result.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.ContestWebFragment;
import com.meldalor.ui.viewmodel.contract.IWebViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ContestWebFragmentModule_ProvideViewModelFactory implements Factory<IWebViewModel> {
  private final ContestWebFragmentModule module;

  private final Provider<ContestWebFragment> fragmentProvider;

  /**
   * Four providers of the same Scheduler type follow. Only their order distinguishes the ui, io,
   * computation and new schedulers, so a swap would compile without error.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public ContestWebFragmentModule_ProvideViewModelFactory(
      ContestWebFragmentModule module,
      Provider<ContestWebFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // References are kept as given, and a null provider only fails once get runs.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IWebViewModel get() {
    // Every call fetches all five values left to right and calls the module again, and this
    // factory caches nothing. A null return becomes a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContestWebFragmentModule_ProvideViewModelFactory create(
      ContestWebFragmentModule module,
      Provider<ContestWebFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Static counterpart of the constructor with identical parameters.
    return new ContestWebFragmentModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /** Proxies {@link ContestWebFragmentModule#provideViewModel(ContestWebFragment,Scheduler,Scheduler,Scheduler,Scheduler)}. */
  public static IWebViewModel proxyProvideViewModel(ContestWebFragmentModule instance, ContestWebFragment fragment, Scheduler uiScheduler, Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Same module call and the same null check, with the values supplied directly by the caller.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
