/*
 * Supplies an IBetErrorViewModel by resolving a BetErrorFragment and four schedulers from their
 * providers and passing them to BetErrorFragmentModule.provideViewModel. The constructor and
 * create only store the module and providers. Nothing is resolved until get runs, and each get
 * call resolves all five providers again and calls the module again, with no result kept here. A
 * null from the module becomes a NullPointerException with the fixed message.
 * proxyProvideViewModel makes the same call with values the caller already holds.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.fragment.BetErrorFragment;
import com.meldalor.ui.viewmodel.contract.IBetErrorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class BetErrorFragmentModule_ProvideViewModelFactory implements Factory<IBetErrorViewModel> {
  private final BetErrorFragmentModule module;

  private final Provider<BetErrorFragment> fragmentProvider;

  /**
   * The four Scheduler providers share one type, so only their position ties each to its
   * parameter. Swapping two in the constructor or create still compiles but hands the module the
   * wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public BetErrorFragmentModule_ProvideViewModelFactory(
      BetErrorFragmentModule module,
      Provider<BetErrorFragment> fragmentProvider,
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
  public IBetErrorViewModel get() {
    // Java evaluates arguments left to right, so the providers resolve in parameter order before
    // the module runs. A provider that throws stops the call before provideViewModel is reached.
    return Preconditions.checkNotNull(
        module.provideViewModel(
            fragmentProvider.get(),
            uiSchedulerProvider.get(),
            ioSchedulerProvider.get(),
            computationSchedulerProvider.get(),
            newSchedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BetErrorFragmentModule_ProvideViewModelFactory create(
      BetErrorFragmentModule module,
      Provider<BetErrorFragment> fragmentProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new BetErrorFragmentModule_ProvideViewModelFactory(module, fragmentProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Bypasses the providers: the caller must pass resolved instances in the same order, and the
   * same non-null check applies to the result.
   */
  public static IBetErrorViewModel proxyProvideViewModel(
      BetErrorFragmentModule instance,
      BetErrorFragment fragment,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(fragment, uiScheduler, ioScheduler, computationScheduler, newScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
