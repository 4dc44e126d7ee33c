/*
 * Builds the simple-ident orchestrator view model on demand as a Dagger Factory. The module
 * instance is held directly, while its twelve inputs are held as providers. Each get() call
 * resolves all twelve in declaration order and passes the values to the static proxy method. That
 * method delegates to SimpleIdentModule.provideOrchestratorViewModel and rejects a null result, so
 * get() either returns a non-null view model or throws a NullPointerException. Nothing is cached
 * in this class, so every get() call runs the module method again.
 */
package com.meldalor.process.ident.identprocess.simple.di.module;

import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator.SimpleIdentOrchestratorFragment;
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator.ISimpleIdentOrchestratorViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SimpleIdentModule_ProvideOrchestratorViewModelFactory implements Factory<ISimpleIdentOrchestratorViewModel> {
  /**
   * Held as a plain reference and not as a provider, because provideOrchestratorViewModel is an
   * instance method called on it.
   */
  private final SimpleIdentModule module;

  /**
   * The orchestrator fragment itself is one of the values passed to the module when the view model
   * is built.
   */
  private final Provider<SimpleIdentOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IVerificationController.Consumer> verificationConsumerProvider;

  /**
   * The four Scheduler providers share one type and differ only by position: ui, io, computation,
   * then new. Swapping two of them in a constructor or create call still compiles but hands the
   * module the wrong scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public SimpleIdentModule_ProvideOrchestratorViewModelFactory(SimpleIdentModule module,
      Provider<SimpleIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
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

  /**
   * Calls get() on every provider each time it runs, so the view model receives whatever each
   * binding yields at that moment, and a new module call happens on every request.
   */
  @Override
  public ISimpleIdentOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), identViewModelProvider.get(), profileWatcherProvider.get(), sessionUpdaterProvider.get(), identBackOfficeDataSourceProvider.get(), verificationWatcherProvider.get(), verificationConsumerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Forwards its arguments unchanged to the constructor, so the same scheduler order applies here.
   */
  public static SimpleIdentModule_ProvideOrchestratorViewModelFactory create(
      SimpleIdentModule module, Provider<SimpleIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new SimpleIdentModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, identViewModelProvider, profileWatcherProvider, sessionUpdaterProvider, identBackOfficeDataSourceProvider, verificationWatcherProvider, verificationConsumerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Static so that code already holding resolved values can reach the module method without
   * providers. It takes those values in the same order in which the constructor takes their
   * providers.
   */
  public static ISimpleIdentOrchestratorViewModel proxyProvideOrchestratorViewModel(
      SimpleIdentModule instance, SimpleIdentOrchestratorFragment fragment, FonProvider fonProvider,
      IIdentViewModel identViewModel, IProfileController.Watcher profileWatcher,
      ISessionController.Updater sessionUpdater, IIdentBackOfficeDataSource identBackOfficeDataSource,
      IVerificationController.Watcher verificationWatcher,
      IVerificationController.Consumer consumer, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null; otherwise it returns the value unchanged.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, identViewModel, profileWatcher, sessionUpdater, identBackOfficeDataSource, verificationWatcher, consumer, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
