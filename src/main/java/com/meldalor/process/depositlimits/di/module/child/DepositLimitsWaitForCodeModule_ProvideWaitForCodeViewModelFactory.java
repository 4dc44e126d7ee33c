/*
 * Builds the view model for DepositLimitsWaitForCodeFragment from DepositLimitsWaitForCodeModule.
 * It follows the same path as the other deposit-limits factories: providers are captured at
 * construction, all are resolved on each get(), and the values pass through
 * proxyProvideWaitForCodeViewModel to the module method with a null check. Of the three
 * deposit-limits factories, it has the fewest inputs: the fragment, the orchestrator view model
 * and four schedulers, with no profile access or formatters.
 */
package com.meldalor.process.depositlimits.di.module.child;

import com.meldalor.process.depositlimits.ui.view.DepositLimitsWaitForCodeFragment;
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsWaitForCodeViewModel;
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DepositLimitsWaitForCodeModule_ProvideWaitForCodeViewModelFactory implements Factory<IDepositLimitsWaitForCodeViewModel> {
  private final DepositLimitsWaitForCodeModule module;

  private final Provider<DepositLimitsWaitForCodeFragment> fragmentProvider;

  /**
   * Besides the fragment and the schedulers, the orchestrator view model is this view model's only
   * input from the graph. Its type is the one
   * DepositLimitsModule_ProvideOrchestratorViewModelFactory produces.
   */
  private final Provider<IDepositLimitsOrchestratorViewModel> orchestratorProvider;

  /**
   * All four scheduler providers have the same type. The order ui, io, computation, new must match
   * across the constructor, create, get() and the module call, or the wrong scheduler is passed
   * without a compile error.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public DepositLimitsWaitForCodeModule_ProvideWaitForCodeViewModelFactory(
      DepositLimitsWaitForCodeModule module,
      Provider<DepositLimitsWaitForCodeFragment> fragmentProvider,
      Provider<IDepositLimitsOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Each call resolves all six providers anew and then delegates. There is no caching in this
   * class.
   */
  @Override
  public IDepositLimitsWaitForCodeViewModel get() {
    return proxyProvideWaitForCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static DepositLimitsWaitForCodeModule_ProvideWaitForCodeViewModelFactory create(
      DepositLimitsWaitForCodeModule module,
      Provider<DepositLimitsWaitForCodeFragment> fragmentProvider,
      Provider<IDepositLimitsOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new DepositLimitsWaitForCodeModule_ProvideWaitForCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IDepositLimitsWaitForCodeViewModel proxyProvideWaitForCodeViewModel(
      DepositLimitsWaitForCodeModule instance,
      DepositLimitsWaitForCodeFragment fragment,
      IDepositLimitsOrchestratorViewModel orchestratorViewModel,
      Scheduler uiScheduler,
      Scheduler ioScheduler,
      Scheduler computationScheduler,
      Scheduler newScheduler) {
    // provideWaitForCodeViewModel must return a non-null value. A null becomes a
    // NullPointerException with this message at provision time.
    return Preconditions.checkNotNull(instance.provideWaitForCodeViewModel(fragment, orchestratorViewModel, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
