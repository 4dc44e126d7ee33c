/*
 * Supplies an IBetProgressViewModel by resolving a BetProgressDialogFragment and four schedulers
 * and handing them to BetProgressDialogFragmentModule.provideViewModel. Construction and create
 * only keep references. Every get call resolves all five providers again and invokes the module
 * again, so nothing is cached at this level. A null return from the module is turned into a
 * NullPointerException with the fixed message. proxyProvideViewModel performs the same call with
 * already resolved arguments.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.BetProgressDialogFragment;
import com.meldalor.ui.viewmodel.contract.IBetProgressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetProgressDialogFragmentModule_ProvideViewModelFactory implements Factory<IBetProgressViewModel> {
  private final BetProgressDialogFragmentModule module;

  private final Provider<BetProgressDialogFragment> fragmentProvider;

  /**
   * These four Scheduler providers have identical types. Only their order in the constructor
   * decides which one becomes the ui, io, computation or new scheduler, and a swap would not fail
   * to compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public BetProgressDialogFragmentModule_ProvideViewModelFactory(
      BetProgressDialogFragmentModule module,
      Provider<BetProgressDialogFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IBetProgressViewModel get() {
    // Providers resolve in argument order before provideViewModel runs. An exception from any of
    // them propagates out of get unchanged.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetProgressDialogFragmentModule_ProvideViewModelFactory create(
      BetProgressDialogFragmentModule module,
      Provider<BetProgressDialogFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new BetProgressDialogFragmentModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static path that skips the providers; the caller supplies each resolved value, and a null
   * result still throws.
   */
  public static IBetProgressViewModel proxyProvideViewModel(
      BetProgressDialogFragmentModule instance,
      BetProgressDialogFragment fragment,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
