/*
 * Builds the orchestrator view model for the Gosuslugi identification flow by delegating to
 * GosuslugiIdentModule.provideOrchestratorViewModel. The factory keeps the module instance plus
 * twelve providers: the fragment, the FonProvider, the ident view model, profile, session and
 * verification controllers, the back-office data source and four RxJava schedulers. Each get()
 * resolves all twelve providers in argument order and passes the results to the static proxy. The
 * proxy rejects a null result with Preconditions.checkNotNull. The proxy can also be called
 * directly with ready objects when no providers are at hand.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator.GosuslugiIdentOrchestratorFragment;
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Factory extends Provider, so this class can stand wherever a
 * Provider<IGosuslugiIdentOrchestratorViewModel> is expected. That includes the
 * orchestratorProvider parameter of the child-screen view model factories.
 */
public final class GosuslugiIdentModule_ProvideOrchestratorViewModelFactory implements Factory<IGosuslugiIdentOrchestratorViewModel> {
  /**
   * The module whose provide method actually constructs the view model. It is held directly, not
   * through a Provider, so the same module object serves every get() call.
   */
  private final GosuslugiIdentModule module;

  /**
   * The fragment itself is an input, so each view model is built against a specific
   * GosuslugiIdentOrchestratorFragment instance.
   */
  private final Provider<GosuslugiIdentOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IVerificationController.Consumer> verificationConsumerProvider;

  /**
   * The four Scheduler providers share one type and are told apart only by position. Swapping two
   * of them in the constructor or in create still compiles but hands the view model the wrong
   * scheduler, for example the io scheduler in the ui slot.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public GosuslugiIdentModule_ProvideOrchestratorViewModelFactory(GosuslugiIdentModule module,
      Provider<GosuslugiIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    // Stores references only and resolves nothing, so construction cannot fail on a provider.
    // Provider problems surface on the first get().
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
  public IGosuslugiIdentOrchestratorViewModel get() {
    // This class keeps no copy of the result, so two get() calls run provideOrchestratorViewModel
    // twice and resolve all twelve providers twice.
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), identViewModelProvider.get(), profileWatcherProvider.get(), sessionUpdaterProvider.get(), identBackOfficeDataSourceProvider.get(), verificationWatcherProvider.get(), verificationConsumerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Equivalent to the constructor. The parameter order must match it exactly because four
   * parameters share the Scheduler type and two share a Watcher-style role.
   */
  public static GosuslugiIdentModule_ProvideOrchestratorViewModelFactory create(
      GosuslugiIdentModule module, Provider<GosuslugiIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new GosuslugiIdentModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, identViewModelProvider, profileWatcherProvider, sessionUpdaterProvider, identBackOfficeDataSourceProvider, verificationWatcherProvider, verificationConsumerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  public static IGosuslugiIdentOrchestratorViewModel proxyProvideOrchestratorViewModel(
      GosuslugiIdentModule instance, GosuslugiIdentOrchestratorFragment fragment,
      FonProvider fonProvider, IIdentViewModel identViewModel,
      IProfileController.Watcher profileWatcher, ISessionController.Updater sessionUpdater,
      IIdentBackOfficeDataSource identBackOfficeDataSource,
      IVerificationController.Watcher verificationWatcher,
      IVerificationController.Consumer verificationConsumer, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message. Callers of get() therefore receive either a view model or an exception, never null.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, identViewModel, profileWatcher, sessionUpdater, identBackOfficeDataSource, verificationWatcher, verificationConsumer, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
