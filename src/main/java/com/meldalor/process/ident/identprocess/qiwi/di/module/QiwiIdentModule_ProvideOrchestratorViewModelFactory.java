/*
 * Builds the IQiwiIdentOrchestratorViewModel by resolving twelve providers and passing their
 * values, along with the QiwiIdentModule instance, to the module's provideOrchestratorViewModel
 * method. get() is the entry point Dagger calls: it resolves every provider and delegates to the
 * static proxyProvideOrchestratorViewModel, which makes the module call and rejects a null result.
 * The constructor and create only store their arguments, so no dependency, including the fragment
 * itself, is resolved before get() is called. This view model's type is the orchestrator input
 * that the three child view-model factories take.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator.QiwiIdentOrchestratorFragment;
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Each get() call invokes the module method anew, and this class keeps no reference to what it
 * returns, so any sharing of the result has to come from the module or from how the factory is
 * used.
 */
public final class QiwiIdentModule_ProvideOrchestratorViewModelFactory implements Factory<IQiwiIdentOrchestratorViewModel> {
  /**
   * Held directly rather than through a Provider, so the same module object serves every get()
   * call.
   */
  private final QiwiIdentModule module;

  /**
   * Supplies the QiwiIdentOrchestratorFragment instance that is passed to the module as its
   * fragment argument.
   */
  private final Provider<QiwiIdentOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  /**
   * The verification Watcher and Consumer are separate bindings with separate providers, and both
   * are forwarded to the module as they are.
   */
  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IVerificationController.Consumer> verificationConsumerProvider;

  /**
   * The four Scheduler providers share one type, so only their position tells them apart: ui, io,
   * computation, then new, matching the module method's parameters. Swapping two of them in create
   * or in the constructor still compiles and hands the module the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public QiwiIdentModule_ProvideOrchestratorViewModelFactory(QiwiIdentModule module,
      Provider<QiwiIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.fonProvider = fonProvider;
    this.identViewModelProvider = identViewModelProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.verificationConsumerProvider = verificationConsumerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IQiwiIdentOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), identViewModelProvider.get(), profileWatcherProvider.get(), sessionUpdaterProvider.get(), identBackOfficeDataSourceProvider.get(), verificationWatcherProvider.get(), verificationConsumerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Same argument order as the constructor; the static form lets component code build the factory
   * without naming the constructor.
   */
  public static QiwiIdentModule_ProvideOrchestratorViewModelFactory create(QiwiIdentModule module,
      Provider<QiwiIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider,
      Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new QiwiIdentModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, identViewModelProvider, profileWatcherProvider, sessionUpdaterProvider, identBackOfficeDataSourceProvider, verificationWatcherProvider, verificationConsumerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Callable with values already in hand, which bypasses the providers entirely.
   */
  public static IQiwiIdentOrchestratorViewModel proxyProvideOrchestratorViewModel(
      QiwiIdentModule instance, QiwiIdentOrchestratorFragment fragment, FonProvider fonProvider,
      IIdentViewModel identViewModel, IProfileController.Watcher profileWatcher,
      ISessionController.Updater sessionUpdater,
      IIdentBackOfficeDataSource identBackOfficeDataSource,
      IVerificationController.Watcher verificationWatcher,
      IVerificationController.Consumer verificationConsumer, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, identViewModel, profileWatcher, sessionUpdater, identBackOfficeDataSource, verificationWatcher, verificationConsumer, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
