/*
 * Builds the send-passport screen's view model by pulling the fragment, the orchestrator view
 * model and four Schedulers from their providers and handing them to
 * QiwiIdentSendPassportModule.provideSendPassportViewModel. The constructor and create only store
 * the module and providers, and nothing is resolved until get() runs. get() forwards to the static
 * proxy method, which calls the module and checks its result for null.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child;

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendPassportFragment;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendPassportViewModel;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can ask for IQiwiIdentSendPassportViewModel as often
 * as it needs, and every request goes through get().
 */
public final class QiwiIdentSendPassportModule_ProvideSendPassportViewModelFactory implements Factory<IQiwiIdentSendPassportViewModel> {
  private final QiwiIdentSendPassportModule module;

  private final Provider<QiwiIdentSendPassportFragment> fragmentProvider;

  private final Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position. The argument
   * order in the constructor, create, get and the proxy must stay aligned: swapping two still
   * compiles but hands the module the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public QiwiIdentSendPassportModule_ProvideSendPassportViewModelFactory(
      QiwiIdentSendPassportModule module,
      Provider<QiwiIdentSendPassportFragment> fragmentProvider,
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
  public IQiwiIdentSendPassportViewModel get() {
    // Every call asks each provider again, evaluating arguments left to right, so whether the
    // caller receives a fresh view model depends on the providers and the module method, not on
    // this class.
    return proxyProvideSendPassportViewModel(module, fragmentProvider.get(), orchestratorProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static entry point for components; it only wraps the given module and providers in a new
   * factory and resolves none of them.
   */
  public static QiwiIdentSendPassportModule_ProvideSendPassportViewModelFactory create(
      QiwiIdentSendPassportModule module,
      Provider<QiwiIdentSendPassportFragment> fragmentProvider,
      Provider<IQiwiIdentOrchestratorViewModel> orchestratorProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new QiwiIdentSendPassportModule_ProvideSendPassportViewModelFactory(module, fragmentProvider, orchestratorProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IQiwiIdentSendPassportViewModel proxyProvideSendPassportViewModel(
      QiwiIdentSendPassportModule instance, QiwiIdentSendPassportFragment fragment,
      IQiwiIdentOrchestratorViewModel orchestrator, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a missing view model fails at the moment it is requested.
    return Preconditions.checkNotNull(instance.provideSendPassportViewModel(fragment, orchestrator, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
