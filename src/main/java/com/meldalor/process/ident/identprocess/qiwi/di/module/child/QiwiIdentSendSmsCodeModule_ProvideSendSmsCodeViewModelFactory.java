/*
 * Produces the SMS-code screen's view model by resolving the fragment, the orchestrator view model
 * and four Schedulers and passing them to QiwiIdentSendSmsCodeModule.provideSendSmsCodeViewModel.
 * Construction only records the module and the providers, and values are fetched lazily on each
 * get(). get() routes through the static proxy, which is also callable directly with
 * already-resolved arguments and rejects a null result from the module.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child;

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendSmsCodeFragment;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendSmsCodeViewModel;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger Factory for IQiwiIdentSendSmsCodeViewModel, and get() is its only way of producing a
 * value.
 */
public final class QiwiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory implements Factory<IQiwiIdentSendSmsCodeViewModel> {
  private final QiwiIdentSendSmsCodeModule module;

  private final Provider<QiwiIdentSendSmsCodeFragment> fragmentProvider;

  private final Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * The ui, io, computation and new Scheduler providers have the same type, so only their position
   * separates them. Reordering parameters in any one of the constructor, create, get or the proxy
   * would silently pass the module a different scheduler.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public QiwiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(
      QiwiIdentSendSmsCodeModule module,
      Provider<QiwiIdentSendSmsCodeFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.orchestratorProvider = orchestratorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IQiwiIdentSendSmsCodeViewModel get() {
    // Each provider is queried on every get() in argument order, so repeated requests yield
    // whatever the providers and the module method return at that time.
    return proxyProvideSendSmsCodeViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static factory used by components; it resolves nothing and simply stores the arguments in a
   * new instance.
   */
  public static QiwiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory create(
      QiwiIdentSendSmsCodeModule module,
      Provider<QiwiIdentSendSmsCodeFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new QiwiIdentSendSmsCodeModule_ProvideSendSmsCodeViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IQiwiIdentSendSmsCodeViewModel proxyProvideSendSmsCodeViewModel(
      QiwiIdentSendSmsCodeModule instance, QiwiIdentSendSmsCodeFragment fragment,
      IQiwiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // A null from provideSendSmsCodeViewModel makes checkNotNull throw a NullPointerException with
    // this message rather than let null reach the fragment.
    return Preconditions.checkNotNull(instance.provideSendSmsCodeViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
