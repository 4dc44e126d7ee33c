/*
 * Builds the IQiwiIdentProcessingViewModel by giving
 * QiwiIdentProcessingModule.provideProcessingViewModel a QiwiIdentProcessingFragment, an
 * IQiwiIdentOrchestratorViewModel and four schedulers. The constructor and create only store the
 * providers. get() resolves all six and forwards them to the static proxy, which calls the module
 * and throws on a null result.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child;

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentProcessingFragment;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentProcessingViewModel;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() call asks the module again and keeps nothing from it, so any reuse of the view model
 * depends on what the module returns.
 */
public final class QiwiIdentProcessingModule_ProvideProcessingViewModelFactory implements Factory<IQiwiIdentProcessingViewModel> {
  private final QiwiIdentProcessingModule module;

  private final Provider<QiwiIdentProcessingFragment> fragmentProvider;

  /**
   * Supplies the orchestrator value, of the type made by
   * QiwiIdentModule_ProvideOrchestratorViewModelFactory, as the module's orchestrator argument.
   */
  private final Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The schedulers share the Scheduler type and are matched only by order (ui, io, computation,
   * new); swapping any two still compiles.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public QiwiIdentProcessingModule_ProvideProcessingViewModelFactory(
      QiwiIdentProcessingModule module,
      Provider<QiwiIdentProcessingFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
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

  @Override
  public IQiwiIdentProcessingViewModel get() {
    // Resolves the providers in declaration order on every call; an exception from one stops the
    // rest and skips the module call.
    return proxyProvideProcessingViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static QiwiIdentProcessingModule_ProvideProcessingViewModelFactory create(
      QiwiIdentProcessingModule module,
      Provider<QiwiIdentProcessingFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiIdentProcessingModule_ProvideProcessingViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static path that takes already-resolved values, in the module method's parameter order.
   */
  public static IQiwiIdentProcessingViewModel proxyProvideProcessingViewModel(
      QiwiIdentProcessingModule instance, QiwiIdentProcessingFragment fragment,
      IQiwiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // A null from the module becomes a NullPointerException with this message through Dagger's
    // checkNotNull rather than being returned.
    return Preconditions.checkNotNull(instance.provideProcessingViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
