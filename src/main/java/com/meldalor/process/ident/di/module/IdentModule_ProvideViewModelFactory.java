/*
 * Wraps IdentModule.provideViewModel as a Dagger Factory for IIdentViewModel. The module instance
 * and thirteen providers are stored at construction. Each get() reads every provider once and
 * passes the values to proxyProvideViewModel, which calls the module and rejects a null result.
 * Other code can also call proxyProvideViewModel directly with values it already holds, which
 * skips the providers.
 */
package com.meldalor.process.ident.di.module;

import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.process.ident.ui.view.IdentFragment;
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel;
import com.meldalor.restriction.domain.controller.IVerificationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Every get() builds its arguments fresh from the providers. Any reuse of a view model depends on
 * how the providers and this factory are bound, not on this class.
 */
public final class IdentModule_ProvideViewModelFactory implements Factory<IIdentViewModel> {
  private final IdentModule module;

  /**
   * Supplies the IdentFragment that is passed to the module's provideViewModel. The module decides
   * how the fragment is used.
   */
  private final Provider<IdentFragment> fragmentProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider;

  /**
   * The verification and session controllers each come in as two separate providers, a Watcher and
   * an Updater. All four are passed through unchanged.
   */
  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IVerificationController.Updater> verificationUpdaterProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  private final Provider<IScopesProvider> activityScopesProvider;

  /**
   * Declared as Provider<Boolean>, but proxyProvideViewModel takes a primitive boolean. A null
   * from this provider would throw a NullPointerException when it is unboxed in get().
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * The four scheduler providers share the type Provider<Scheduler>, so only argument position
   * tells them apart. Swapping two of them in a call to the constructor or to create still
   * compiles and would hand the wrong scheduler to the module.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> newSchedulerProvider;

  /**
   * Only assigns fields and calls no provider, so nothing is resolved until get() runs.
   */
  public IdentModule_ProvideViewModelFactory(IdentModule module,
      Provider<IdentFragment> fragmentProvider, Provider<AppFeatures> appFeaturesProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Updater> verificationUpdaterProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IScopesProvider> activityScopesProvider, Provider<Boolean> isTabletProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.identBackOfficeDataSourceProvider = identBackOfficeDataSourceProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.verificationUpdaterProvider = verificationUpdaterProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.activityScopesProvider = activityScopesProvider;
    this.isTabletProvider = isTabletProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.newSchedulerProvider = newSchedulerProvider;
  }

  @Override
  public IIdentViewModel get() {
    // Providers are read left to right in the module's parameter order. isTabletProvider.get() is
    // unboxed to a boolean at this point.
    return proxyProvideViewModel(module, fragmentProvider.get(), appFeaturesProvider.get(), identBackOfficeDataSourceProvider.get(), verificationWatcherProvider.get(), verificationUpdaterProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), activityScopesProvider.get(), isTabletProvider.get(), uiSchedulerProvider.get(), ioSchedulerProvider.get(), computationSchedulerProvider.get(), newSchedulerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, with the same argument order.
   */
  public static IdentModule_ProvideViewModelFactory create(IdentModule module,
      Provider<IdentFragment> fragmentProvider, Provider<AppFeatures> appFeaturesProvider,
      Provider<IIdentBackOfficeDataSource> identBackOfficeDataSourceProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IVerificationController.Updater> verificationUpdaterProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IScopesProvider> activityScopesProvider, Provider<Boolean> isTabletProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> newSchedulerProvider) {
    return new IdentModule_ProvideViewModelFactory(module, fragmentProvider, appFeaturesProvider, identBackOfficeDataSourceProvider, verificationWatcherProvider, verificationUpdaterProvider, sessionWatcherProvider, sessionUpdaterProvider, activityScopesProvider, isTabletProvider, uiSchedulerProvider, ioSchedulerProvider, computationSchedulerProvider, newSchedulerProvider);
  }

  /**
   * Takes already resolved values, so it can be used without providers. The thirteen values are
   * forwarded to the module in the same order as its parameters.
   */
  public static IIdentViewModel proxyProvideViewModel(IdentModule instance,
      IdentFragment fragment, AppFeatures appFeatures,
      IIdentBackOfficeDataSource identBackOfficeDataSource,
      IVerificationController.Watcher verificationWatcher,
      IVerificationController.Updater verificationUpdater, ISessionController.Watcher sessionWatcher,
      ISessionController.Updater sessionUpdater, IScopesProvider activityScopesProvider,
      boolean isTablet, Scheduler uiScheduler, Scheduler ioScheduler,
      Scheduler computationScheduler, Scheduler newScheduler) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so callers never receive a null view model.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, appFeatures, identBackOfficeDataSource, verificationWatcher, verificationUpdater, sessionWatcher, sessionUpdater, activityScopesProvider, isTablet, uiScheduler, ioScheduler, computationScheduler, newScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
