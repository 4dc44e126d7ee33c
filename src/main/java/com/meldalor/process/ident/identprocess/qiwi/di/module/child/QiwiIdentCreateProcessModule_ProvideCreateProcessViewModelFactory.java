/*
 * Builds the IQiwiIdentCreateProcessViewModel by passing a QiwiIdentCreateProcessFragment, an
 * IQiwiIdentOrchestratorViewModel and four schedulers to
 * QiwiIdentCreateProcessModule.provideCreateProcessViewModel. The structure matches the other
 * child factories: the constructor and create store the providers, get() resolves them, and the
 * static proxy makes the module call and turns a null result into an exception. Only the fragment
 * and view-model types differ from the complete-screen factory.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child;

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCreateProcessFragment;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCreateProcessViewModel;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * No state beyond the module and providers, so one factory can serve any number of get() calls,
 * each producing whatever the module returns at that moment.
 */
public final class QiwiIdentCreateProcessModule_ProvideCreateProcessViewModelFactory implements Factory<IQiwiIdentCreateProcessViewModel> {
  private final QiwiIdentCreateProcessModule module;

  private final Provider<QiwiIdentCreateProcessFragment> fragmentProvider;

  /**
   * Gives the create-process view model an orchestrator value of the type produced by
   * QiwiIdentModule_ProvideOrchestratorViewModelFactory.
   */
  private final Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * Four providers of one type whose order (ui, io, computation, new) is the only thing matching
   * them to the module's parameters; the compiler cannot catch a swap.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public QiwiIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(
      QiwiIdentCreateProcessModule module,
      Provider<QiwiIdentCreateProcessFragment> fragmentProvider,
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
  public IQiwiIdentCreateProcessViewModel get() {
    // Every provider is queried on each call, left to right; a failure in one leaves the rest
    // unresolved and the module uncalled.
    return proxyProvideCreateProcessViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  public static QiwiIdentCreateProcessModule_ProvideCreateProcessViewModelFactory create(
      QiwiIdentCreateProcessModule module,
      Provider<QiwiIdentCreateProcessFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiIdentCreateProcessModule_ProvideCreateProcessViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Lets component code build the view model from values already in hand, without going through
   * the providers.
   */
  public static IQiwiIdentCreateProcessViewModel proxyProvideCreateProcessViewModel(
      QiwiIdentCreateProcessModule instance, QiwiIdentCreateProcessFragment fragment,
      IQiwiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Dagger's checkNotNull turns a null from the module into a NullPointerException with this
    // message, so callers of get() never see null.
    return Preconditions.checkNotNull(instance.provideCreateProcessViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
