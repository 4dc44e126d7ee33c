/*
 * Dagger Factory that builds the IControllersCoordinator. It holds the module instance plus one
 * Provider per dependency, and on each get() it resolves every provider and calls
 * ControllerCoordinatorModule.provideScopesProvider with the results. create() is the static way
 * to build the factory, and proxyProvideScopesProvider makes the module call with already-resolved
 * values and rejects a null result. Arguments are positional across the constructor, create, get
 * and the proxy, so their order must match the module method's parameter list exactly.
 */
package com.meldalor.data.di;

import com.meldalor.betting.domain.controller.IPreferencesController;
import com.meldalor.core.domain.repository.IVersionsRepository;
import com.meldalor.data.IControllersCoordinator;
import com.meldalor.data.controller.IAnalyticController;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.line.domain.repository.IScopeMarketRepository;
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider;
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource;
import com.meldalor.push.domain.controller.IAzureController;
import com.meldalor.restriction.domain.controller.IRestrictionsController;
import com.meldalor.restriction.domain.controller.IVerificationController;
import com.meldalor.sdk.ClientHandle;
import com.meldalor.sdk.FonProvider;
import com.meldalor.sdk.SubscriptionHandle;
import com.meldalor.top.domain.repository.IFlagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() call asks every provider again and calls the module method again; this class itself
 * caches nothing.
 */
public final class ControllerCoordinatorModule_ProvideScopesProviderFactory implements Factory<IControllersCoordinator> {
  /**
   * Module whose provideScopesProvider method does the actual construction; it is called on this
   * instance, not statically.
   */
  private final ControllerCoordinatorModule module;

  /**
   * Supplies the FonProvider; every other field follows the same one-Provider-per-parameter
   * pattern.
   */
  private final Provider<FonProvider> providerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<IRestrictionsController> restrictionsControllerProvider;

  private final Provider<IVerificationController> verificationControllerProvider;

  private final Provider<IAnalyticController> analyticControllerProvider;

  private final Provider<IPreferencesController> preferencesControllerProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<IAzureController> azureControllerProvider;

  private final Provider<IIdentBackOfficeDataSource> backOfficeDataSourceProvider;

  private final Provider<IFlagsRepository> flagsRepositoryProvider;

  private final Provider<IScopeMarketRepository> scopeMarketRepositoryProvider;

  private final Provider<IVersionsRepository> versionsRepositoryProvider;

  /**
   * Boxed Boolean provider; its value is unboxed to boolean when passed to the proxy, so a null
   * from it would throw NullPointerException inside get().
   */
  private final Provider<Boolean> isTabletProvider;

  private final Provider<ClientHandle> clientHandleProvider;

  private final Provider<SubscriptionHandle> subscriptionHandleProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public ControllerCoordinatorModule_ProvideScopesProviderFactory(ControllerCoordinatorModule module, Provider<FonProvider> providerProvider, Provider<ISessionController> sessionControllerProvider, Provider<IProfileController> profileControllerProvider, Provider<IRestrictionsController> restrictionsControllerProvider, Provider<IVerificationController> verificationControllerProvider, Provider<IAnalyticController> analyticControllerProvider, Provider<IPreferencesController> preferencesControllerProvider, Provider<IPinCodeProvider> pinCodeProvider, Provider<IAzureController> azureControllerProvider, Provider<IIdentBackOfficeDataSource> backOfficeDataSourceProvider, Provider<IFlagsRepository> flagsRepositoryProvider, Provider<IScopeMarketRepository> scopeMarketRepositoryProvider, Provider<IVersionsRepository> versionsRepositoryProvider, Provider<Boolean> isTabletProvider, Provider<ClientHandle> clientHandleProvider, Provider<SubscriptionHandle> subscriptionHandleProvider) {
    this.module = module;

    this.providerProvider = providerProvider;

    this.sessionControllerProvider = sessionControllerProvider;

    this.profileControllerProvider = profileControllerProvider;

    this.restrictionsControllerProvider = restrictionsControllerProvider;

    this.verificationControllerProvider = verificationControllerProvider;

    this.analyticControllerProvider = analyticControllerProvider;

    this.preferencesControllerProvider = preferencesControllerProvider;

    this.pinCodeProvider = pinCodeProvider;

    this.azureControllerProvider = azureControllerProvider;

    this.backOfficeDataSourceProvider = backOfficeDataSourceProvider;

    this.flagsRepositoryProvider = flagsRepositoryProvider;

    this.scopeMarketRepositoryProvider = scopeMarketRepositoryProvider;

    this.versionsRepositoryProvider = versionsRepositoryProvider;

    this.isTabletProvider = isTabletProvider;

    this.clientHandleProvider = clientHandleProvider;

    this.subscriptionHandleProvider = subscriptionHandleProvider;
  }

  /**
   * Resolves all sixteen providers left to right in parameter order, then delegates to the proxy.
   * If the module returns null, checkNotNull in the proxy throws NullPointerException with the
   * "Cannot return null" message instead of handing null to the caller.
   */
  @Override
  public IControllersCoordinator get() {
    return proxyProvideScopesProvider(module, providerProvider.get(), sessionControllerProvider.get(), profileControllerProvider.get(), restrictionsControllerProvider.get(), verificationControllerProvider.get(), analyticControllerProvider.get(), preferencesControllerProvider.get(), pinCodeProvider.get(), azureControllerProvider.get(), backOfficeDataSourceProvider.get(), flagsRepositoryProvider.get(), scopeMarketRepositoryProvider.get(), versionsRepositoryProvider.get(), isTabletProvider.get(), clientHandleProvider.get(), subscriptionHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static ControllerCoordinatorModule_ProvideScopesProviderFactory create(ControllerCoordinatorModule module, Provider<FonProvider> providerProvider, Provider<ISessionController> sessionControllerProvider, Provider<IProfileController> profileControllerProvider, Provider<IRestrictionsController> restrictionsControllerProvider, Provider<IVerificationController> verificationControllerProvider, Provider<IAnalyticController> analyticControllerProvider, Provider<IPreferencesController> preferencesControllerProvider, Provider<IPinCodeProvider> pinCodeProvider, Provider<IAzureController> azureControllerProvider, Provider<IIdentBackOfficeDataSource> backOfficeDataSourceProvider, Provider<IFlagsRepository> flagsRepositoryProvider, Provider<IScopeMarketRepository> scopeMarketRepositoryProvider, Provider<IVersionsRepository> versionsRepositoryProvider, Provider<Boolean> isTabletProvider, Provider<ClientHandle> clientHandleProvider, Provider<SubscriptionHandle> subscriptionHandleProvider) {
    return new ControllerCoordinatorModule_ProvideScopesProviderFactory(module, providerProvider, sessionControllerProvider, profileControllerProvider, restrictionsControllerProvider, verificationControllerProvider, analyticControllerProvider, preferencesControllerProvider, pinCodeProvider, azureControllerProvider, backOfficeDataSourceProvider, flagsRepositoryProvider, scopeMarketRepositoryProvider, versionsRepositoryProvider, isTabletProvider, clientHandleProvider, subscriptionHandleProvider);
  }

  /**
   * Calls the module with concrete values; it needs no factory instance.
   */
  public static IControllersCoordinator proxyProvideScopesProvider(ControllerCoordinatorModule instance, FonProvider providerProvider, ISessionController sessionControllerProvider, IProfileController profileControllerProvider, IRestrictionsController restrictionsControllerProvider, IVerificationController verificationControllerProvider, IAnalyticController analyticControllerProvider, IPreferencesController preferencesControllerProvider, IPinCodeProvider pinCodeProvider, IAzureController azureControllerProvider, IIdentBackOfficeDataSource backOfficeDataSourceProvider, IFlagsRepository flagsRepositoryProvider, IScopeMarketRepository scopeMarketRepositoryProvider, IVersionsRepository versionsRepositoryProvider, boolean isTabletProvider, ClientHandle clientHandleProvider, SubscriptionHandle subscriptionHandleProvider) {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when
    // provideScopesProvider returns null, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideScopesProvider(providerProvider, sessionControllerProvider, profileControllerProvider, restrictionsControllerProvider, verificationControllerProvider, analyticControllerProvider, preferencesControllerProvider, pinCodeProvider, azureControllerProvider, backOfficeDataSourceProvider, flagsRepositoryProvider, scopeMarketRepositoryProvider, versionsRepositoryProvider, isTabletProvider, clientHandleProvider, subscriptionHandleProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
