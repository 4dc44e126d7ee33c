/*
 * Supplies an IIntentHandler for the graph that holds a NavigatorActivity. get() pulls one value
 * from each of twelve providers and passes them, with the stored IntentReceiverModule, to
 * proxyProvideIntentHandler. That method calls the module's provideIntentHandler and rejects a
 * null result. create() builds the factory from the module and providers, and the static proxy
 * lets callers that already hold plain values skip the providers. All fields are final and set
 * once in the constructor, so one factory can be asked for handlers repeatedly.
 */
package com.meldalor.navigation.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.core.device.DeviceInfoModule;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.data.util.scopes.IScopesProvider;
import com.meldalor.data.wrapper.AppFeatures;
import com.meldalor.line.domain.repository.IDisciplineAliasRepository;
import com.meldalor.navigation.android.IRouter;
import com.meldalor.navigation.domain.IIntentHandler;
import com.meldalor.navigator.ui.view.NavigatorActivity;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntentReceiverModule_ProvideIntentHandlerFactory implements Factory<IIntentHandler> {
  /**
   * Module instance whose provideIntentHandler does the construction; every call to get() goes
   * through this same instance.
   */
  private final IntentReceiverModule module;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<FonProvider> providerProvider;

  private final Provider<NavigatorActivity> activityProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Its value is unboxed into the proxy's boolean parameter, so a provider that returns null makes
   * get() throw NullPointerException before the module is called.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Only stores references and queries no provider, so no dependency is resolved until get() runs.
   */
  public IntentReceiverModule_ProvideIntentHandlerFactory(IntentReceiverModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<FonProvider> providerProvider, Provider<NavigatorActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IRouter> routerProvider, Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.providerProvider = providerProvider;
    this.activityProvider = activityProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.scopesProvider = scopesProvider;
    this.disciplineAliasRepositoryProvider = disciplineAliasRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.routerProvider = routerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Asks every provider again on each call, left to right in argument order, so a provider that
   * throws stops the later ones from being asked and no handler is built. Whether handlers share
   * dependencies is decided by the providers, not here. Example: if isTabletProvider yields
   * Boolean.TRUE, provideIntentHandler receives isTablet as true.
   */
  @Override
  public IIntentHandler get() {
    return proxyProvideIntentHandler(module, deviceInfoModuleProvider.get(), providerProvider.get(), activityProvider.get(), appFeaturesProvider.get(), scopesProvider.get(), disciplineAliasRepositoryProvider.get(), schedulersProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), verificationWatcherProvider.get(), routerProvider.get(), isTabletProvider.get());
  }

  /**
   * Forwards its arguments positionally to the constructor. Each Provider has a distinct type
   * argument, with only one Provider<Boolean>, so a swapped pair does not compile.
   */
  public static IntentReceiverModule_ProvideIntentHandlerFactory create(IntentReceiverModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<FonProvider> providerProvider, Provider<NavigatorActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<IRouter> routerProvider, Provider<Boolean> isTabletProvider) {
    return new IntentReceiverModule_ProvideIntentHandlerFactory(module, deviceInfoModuleProvider, providerProvider, activityProvider, appFeaturesProvider, scopesProvider, disciplineAliasRepositoryProvider, schedulersProvider, sessionWatcherProvider, profileWatcherProvider, verificationWatcherProvider, routerProvider, isTabletProvider);
  }

  /**
   * Calls the module directly with resolved values. The router comes just before the tablet flag
   * here, while the TabletActivity variant takes it right after the schedulers.
   */
  public static IIntentHandler proxyProvideIntentHandler(IntentReceiverModule instance,
      DeviceInfoModule deviceInfoModule, FonProvider fonProvider, NavigatorActivity context,
      AppFeatures appFeatures, IScopesProvider scopesProvider,
      IDisciplineAliasRepository disciplineAliasRepository, ISchedulerProvider schedulers,
      ISessionController.Watcher sessionWatcher, IProfileController.Watcher profileWatcher,
      IVerificationController.Watcher verificationWatcher, IRouter router, boolean isTablet) {
    // checkNotNull throws NullPointerException with this message if provideIntentHandler returns
    // null, so get() never yields null; a non-null handler passes through unchanged.
    return Preconditions.checkNotNull(instance.provideIntentHandler(deviceInfoModule, fonProvider, context, appFeatures, scopesProvider, disciplineAliasRepository, schedulers, sessionWatcher, profileWatcher, verificationWatcher, router, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
