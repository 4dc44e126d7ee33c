/*
 * Dagger factory that builds a SessionController from nine dependencies: client, session data
 * source, session info storage, credentials, currency, networking proxy, analytics, security and
 * process data. The constructor and create() only store one provider per dependency. get()
 * resolves all nine and passes them to newInstance, which calls the SessionController constructor.
 * newInstance can also be called directly with ready objects, skipping the providers entirely.
 */
package com.meldalor.core.session.impl.fon.domain;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.client.api.domain.IClientController;
import com.meldalor.core.currency.api.domain.ICurrencyFactory;
import com.meldalor.core.security.api.domain.ISecurityController;
import com.meldalor.core.session.api.domain.storage.ICredentialsStorage;
import com.meldalor.core.session.api.network.ISessionNetworkingProxy;
import com.meldalor.core.session.impl.fon.domain.storage.ISessionInfoStorage;
import com.meldalor.core.session.impl.fon.network.ISessionDataSource;
import com.meldalor.process.web.domain.repository.IProcessDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionController_Factory implements Factory<SessionController> {
  /**
   * Each field is a Provider rather than an instance, so nothing is resolved until get() runs.
   * Each one matches a SessionController constructor parameter.
   */
  private final Provider<IClientController> clientControllerProvider;

  private final Provider<ISessionDataSource> sessionDataSourceProvider;

  private final Provider<ISessionInfoStorage> sessionInfoStorageProvider;

  private final Provider<ICredentialsStorage> credentialsStorageProvider;

  private final Provider<ICurrencyFactory> currencyFactoryProvider;

  private final Provider<ISessionNetworkingProxy> networkingProxyProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<ISecurityController> securityControllerProvider;

  private final Provider<IProcessDataRepository> processDataRepositoryProvider;

  /**
   * The constructor only stores its arguments and does no null checks. A null provider therefore
   * fails only later, when get() dereferences it.
   */
  public SessionController_Factory(Provider<IClientController> clientControllerProvider,
      Provider<ISessionDataSource> sessionDataSourceProvider,
      Provider<ISessionInfoStorage> sessionInfoStorageProvider,
      Provider<ICredentialsStorage> credentialsStorageProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<ISessionNetworkingProxy> networkingProxyProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ISecurityController> securityControllerProvider,
      Provider<IProcessDataRepository> processDataRepositoryProvider) {
    this.clientControllerProvider = clientControllerProvider;
    this.sessionDataSourceProvider = sessionDataSourceProvider;
    this.sessionInfoStorageProvider = sessionInfoStorageProvider;
    this.credentialsStorageProvider = credentialsStorageProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
    this.networkingProxyProvider = networkingProxyProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.securityControllerProvider = securityControllerProvider;
    this.processDataRepositoryProvider = processDataRepositoryProvider;
  }

  @Override
  public SessionController get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, client
    // first and process data last. Every call builds a new SessionController. Whether the nine
    // dependencies are shared across calls depends on the providers themselves.
    return newInstance(clientControllerProvider.get(), sessionDataSourceProvider.get(), sessionInfoStorageProvider.get(), credentialsStorageProvider.get(), currencyFactoryProvider.get(), networkingProxyProvider.get(), analyticsControllerProvider.get(), securityControllerProvider.get(), processDataRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; it returns a new factory each
   * time rather than a cached one.
   */
  public static SessionController_Factory create(
      Provider<IClientController> clientControllerProvider,
      Provider<ISessionDataSource> sessionDataSourceProvider,
      Provider<ISessionInfoStorage> sessionInfoStorageProvider,
      Provider<ICredentialsStorage> credentialsStorageProvider,
      Provider<ICurrencyFactory> currencyFactoryProvider,
      Provider<ISessionNetworkingProxy> networkingProxyProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<ISecurityController> securityControllerProvider,
      Provider<IProcessDataRepository> processDataRepositoryProvider) {
    return new SessionController_Factory(clientControllerProvider, sessionDataSourceProvider, sessionInfoStorageProvider, credentialsStorageProvider, currencyFactoryProvider, networkingProxyProvider, analyticsControllerProvider, securityControllerProvider, processDataRepositoryProvider);
  }

  /**
   * Builds the controller from already resolved objects. This is the path used by get(), and it
   * can also be called directly.
   */
  public static SessionController newInstance(IClientController clientController,
      ISessionDataSource sessionDataSource, ISessionInfoStorage sessionInfoStorage,
      ICredentialsStorage credentialsStorage, ICurrencyFactory currencyFactory,
      ISessionNetworkingProxy networkingProxy, IAnalyticsController analyticsController,
      ISecurityController securityController, IProcessDataRepository processDataRepository) {
    // The arguments must follow the SessionController constructor's parameter order. All nine
    // types differ, so a reordering here fails to compile instead of silently swapping
    // dependencies.
    return new SessionController(clientController, sessionDataSource, sessionInfoStorage, credentialsStorage, currencyFactory, networkingProxy, analyticsController, securityController, processDataRepository);
  }
}
