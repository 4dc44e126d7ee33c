/*
 * Builds the IRemoteIdentOrchestratorViewModel by calling
 * RemoteIdentModule.provideOrchestratorViewModel with thirteen dependencies drawn from providers.
 * The class is a Dagger Factory. The constructor or create stores the module and the providers.
 * get resolves every provider and passes the results to the static proxy method, which calls the
 * module and rejects a null result. The view model itself is built inside the module method; this
 * class gathers the arguments and enforces the non-null rule.
 */
package com.meldalor.process.ident.identprocess.remote.di.module;

import com.meldalor.data.controller.contract.IClock;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.DateFormatFactory;
import com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator.RemoteIdentOrchestratorFragment;
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Keeps no cached result. Every get call fetches all arguments again and calls the module method
 * again, so any sharing of one view model depends on the module or on whoever holds this factory.
 */
public final class RemoteIdentModule_ProvideOrchestratorViewModelFactory implements Factory<IRemoteIdentOrchestratorViewModel> {
  /**
   * The module whose provideOrchestratorViewModel builds the result; the proxy uses it directly as
   * the receiver of that call.
   */
  private final RemoteIdentModule module;

  private final Provider<RemoteIdentOrchestratorFragment> fragmentProvider;

  private final Provider<FonProvider> fonProvider;

  private final Provider<IIdentViewModel> identViewModelProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<DateFormatFactory> dateFormatFactoryProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IVerificationController.Consumer> verificationConsumerProvider;

  /**
   * The four Scheduler providers share one type, so only their position in the constructor and in
   * create tells them apart. Passing them in a different order still compiles but gives the view
   * model the wrong scheduler for each role.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  public RemoteIdentModule_ProvideOrchestratorViewModelFactory(RemoteIdentModule module,
      Provider<RemoteIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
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
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
    this.clockProvider = clockProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.verificationConsumerProvider = verificationConsumerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  /**
   * Resolves all thirteen providers in parameter order before the module is called, so an
   * exception from any provider stops the build before provideOrchestratorViewModel runs.
   */
  @Override
  public IRemoteIdentOrchestratorViewModel get() {
    return proxyProvideOrchestratorViewModel(module, fragmentProvider.get(), fonProvider.get(), identViewModelProvider.get(), profileWatcherProvider.get(), sessionUpdaterProvider.get(), dateFormatFactoryProvider.get(), clockProvider.get(), verificationWatcherProvider.get(), verificationConsumerProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Does the same as the constructor as a static method. Its argument order must match the
   * constructor's exactly, which matters most for the four scheduler providers.
   */
  public static RemoteIdentModule_ProvideOrchestratorViewModelFactory create(RemoteIdentModule module,
      Provider<RemoteIdentOrchestratorFragment> fragmentProvider,
      Provider<FonProvider> fonProvider, Provider<IIdentViewModel> identViewModelProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<DateFormatFactory> dateFormatFactoryProvider, Provider<IClock> clockProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Consumer> verificationConsumerProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> newSchedulerProvider) {
    return new RemoteIdentModule_ProvideOrchestratorViewModelFactory(module, fragmentProvider, fonProvider, identViewModelProvider, profileWatcherProvider, sessionUpdaterProvider, dateFormatFactoryProvider, clockProvider, verificationWatcherProvider, verificationConsumerProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes resolved values instead of providers, so code that already holds the arguments can build
   * the view model under the same null rule as get.
   */
  public static IRemoteIdentOrchestratorViewModel proxyProvideOrchestratorViewModel(RemoteIdentModule instance,
      RemoteIdentOrchestratorFragment fragment, FonProvider fonProvider,
      IIdentViewModel identViewModel, IProfileController.Watcher profileWatcher,
      ISessionController.Updater sessionUpdater, DateFormatFactory dateFormatFactory, IClock clock,
      IVerificationController.Watcher verificationWatcher,
      IVerificationController.Consumer verificationConsumer, Scheduler uiScheduler,
      Scheduler ioScheduler, Scheduler computationScheduler, Scheduler newScheduler) {
    // Throws a NullPointerException with this message if the module method returns null, so get
    // never hands out a null view model.
    return Preconditions.checkNotNull(instance.provideOrchestratorViewModel(fragment, fonProvider, identViewModel, profileWatcher, sessionUpdater, dateFormatFactory, clock, verificationWatcher, verificationConsumer, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
