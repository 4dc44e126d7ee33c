/*
 * Supplies an IIntentHandler for the graph that holds a TabletActivity, in the same way as the
 * NavigatorActivity-based IntentReceiverModule factory. get() reads twelve providers and passes
 * their values, with the stored TabletIntentReceiverModule, through proxyProvideIntentHandler to
 * provideIntentHandler. The argument order differs from that factory: the router comes right after
 * the schedulers instead of just before the tablet flag. The constructor, create() and the proxy
 * all use this order. A null handler from the module becomes a NullPointerException, so get()
 * never returns null.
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
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.FonProvider;
import com.meldalor.tablet.ui.view.activity.TabletActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabletIntentReceiverModule_ProvideIntentHandlerFactory implements Factory<IIntentHandler> {
  /**
   * Module instance held for the factory's lifetime; each get() calls its provideIntentHandler.
   */
  private final TabletIntentReceiverModule module;

  private final Provider<DeviceInfoModule> deviceInfoModuleProvider;

  private final Provider<FonProvider> providerProvider;

  /**
   * Supplies the TabletActivity passed as the context argument. Among the dependencies, only this
   * one differs in type from the NavigatorActivity-based factory.
   */
  private final Provider<TabletActivity> activityProvider;

  private final Provider<AppFeatures> appFeaturesProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IProfileController.Watcher> profileWatcherProvider;

  private final Provider<IVerificationController.Watcher> verificationWatcherProvider;

  /**
   * Unboxed on the way into the proxy, so a null Boolean throws NullPointerException and no
   * handler is built, while Boolean.FALSE reaches the module as false.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * Stores each provider without calling it, so no dependency is resolved until get() runs.
   */
  public TabletIntentReceiverModule_ProvideIntentHandlerFactory(TabletIntentReceiverModule module,
      Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<FonProvider> providerProvider, Provider<TabletActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IRouter> routerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.deviceInfoModuleProvider = deviceInfoModuleProvider;
    this.providerProvider = providerProvider;
    this.activityProvider = activityProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.scopesProvider = scopesProvider;
    this.disciplineAliasRepositoryProvider = disciplineAliasRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.routerProvider = routerProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.profileWatcherProvider = profileWatcherProvider;
    this.verificationWatcherProvider = verificationWatcherProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Each call asks all twelve providers again, left to right, then builds a handler from the
   * results. A provider that throws prevents the later ones from being queried, and no handler is
   * produced.
   */
  @Override
  public IIntentHandler get() {
    return proxyProvideIntentHandler(module, deviceInfoModuleProvider.get(), providerProvider.get(), activityProvider.get(), appFeaturesProvider.get(), scopesProvider.get(), disciplineAliasRepositoryProvider.get(), schedulersProvider.get(), routerProvider.get(), sessionWatcherProvider.get(), profileWatcherProvider.get(), verificationWatcherProvider.get(), isTabletProvider.get());
  }

  /**
   * Forwards its arguments to the constructor in the same order. Because each Provider has a
   * distinct type argument, a swapped pair does not compile.
   */
  public static TabletIntentReceiverModule_ProvideIntentHandlerFactory create(
      TabletIntentReceiverModule module, Provider<DeviceInfoModule> deviceInfoModuleProvider,
      Provider<FonProvider> providerProvider, Provider<TabletActivity> activityProvider,
      Provider<AppFeatures> appFeaturesProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IDisciplineAliasRepository> disciplineAliasRepositoryProvider,
      Provider<ISchedulerProvider> schedulersProvider, Provider<IRouter> routerProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IProfileController.Watcher> profileWatcherProvider,
      Provider<IVerificationController.Watcher> verificationWatcherProvider,
      Provider<Boolean> isTabletProvider) {
    return new TabletIntentReceiverModule_ProvideIntentHandlerFactory(module, deviceInfoModuleProvider, providerProvider, activityProvider, appFeaturesProvider, scopesProvider, disciplineAliasRepositoryProvider, schedulersProvider, routerProvider, sessionWatcherProvider, profileWatcherProvider, verificationWatcherProvider, isTabletProvider);
  }

  /**
   * Calls the module with already-resolved values, bypassing the providers. When reached through
   * get(), isTablet is the unboxed value from isTabletProvider.
   */
  public static IIntentHandler proxyProvideIntentHandler(TabletIntentReceiverModule instance,
      DeviceInfoModule deviceInfoModule, FonProvider fonProvider, TabletActivity context,
      AppFeatures appFeatures, IScopesProvider scopesProvider,
      IDisciplineAliasRepository disciplineAliasRepository, ISchedulerProvider schedulers,
      IRouter router, ISessionController.Watcher sessionWatcher,
      IProfileController.Watcher profileWatcher,
      IVerificationController.Watcher verificationWatcher, boolean isTablet) {
    // checkNotNull throws NullPointerException with the given message when provideIntentHandler
    // returns null, and otherwise returns the handler unchanged.
    return Preconditions.checkNotNull(instance.provideIntentHandler(deviceInfoModule, fonProvider, context, appFeatures, scopesProvider, disciplineAliasRepository, schedulers, router, sessionWatcher, profileWatcher, verificationWatcher, isTablet), "Cannot return null from a non-@Nullable @Provides method");
  }
}
