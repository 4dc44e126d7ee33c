/*
 * Builds AuthMethodsViewModel instances for Dagger from nine providers, covering scopes,
 * schedulers, app features, content, the auth process navigator, three auth process use cases and
 * a state-to-view-object mapper. create and the constructor only store the providers and call none
 * of them. get resolves all nine anew on each call and passes them to newInstance, which calls the
 * view model constructor with the same argument order. Since get asks every provider each time,
 * whether two view models share a dependency depends on how each provider is scoped, not on this
 * class.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC;
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC;
import com.meldalor.core.session.api.usecase.ISet2FAMethodUC;
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthMethodsViewModel_Factory implements Factory<AuthMethodsViewModel> {
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IAuthProcessNavigator> authProcessNavigatorProvider;

  private final Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider;

  private final Provider<ISet2FAMethodUC> set2FAMethodUCProvider;

  private final Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider;

  private final Provider<AllowedAuthMethodStateToVOMapper> allowedAuthMethodStateToVOMapperProvider;

  public AuthMethodsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<ISet2FAMethodUC> set2FAMethodUCProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<AllowedAuthMethodStateToVOMapper> allowedAuthMethodStateToVOMapperProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.authProcessNavigatorProvider = authProcessNavigatorProvider;
    this.rxAuthProcessStateUCProvider = rxAuthProcessStateUCProvider;
    this.set2FAMethodUCProvider = set2FAMethodUCProvider;
    this.cancelAuthProcessUCProvider = cancelAuthProcessUCProvider;
    this.allowedAuthMethodStateToVOMapperProvider = allowedAuthMethodStateToVOMapperProvider;
  }

  // Each call yields a new view model; because all nine parameters have distinct types, a wrong
  // argument order would fail to compile rather than silently swap dependencies.
  @Override
  public AuthMethodsViewModel get() {
    return newInstance(scopesProvider.get(), schedulersProvider.get(), appFeaturesProvider.get(), contentRepositoryProvider.get(), authProcessNavigatorProvider.get(), rxAuthProcessStateUCProvider.get(), set2FAMethodUCProvider.get(), cancelAuthProcessUCProvider.get(), allowedAuthMethodStateToVOMapperProvider.get());
  }

  // Equivalent to the constructor: stores the providers without resolving any of them, so no
  // dependency is created until get.
  public static AuthMethodsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IAuthProcessNavigator> authProcessNavigatorProvider,
      Provider<IRxAuthProcessStateUC> rxAuthProcessStateUCProvider,
      Provider<ISet2FAMethodUC> set2FAMethodUCProvider,
      Provider<ICancelAuthProcessUC> cancelAuthProcessUCProvider,
      Provider<AllowedAuthMethodStateToVOMapper> allowedAuthMethodStateToVOMapperProvider) {
    return new AuthMethodsViewModel_Factory(scopesProvider, schedulersProvider, appFeaturesProvider, contentRepositoryProvider, authProcessNavigatorProvider, rxAuthProcessStateUCProvider, set2FAMethodUCProvider, cancelAuthProcessUCProvider, allowedAuthMethodStateToVOMapperProvider);
  }

  // Builds a view model from already resolved values; get routes through here, so both paths
  // construct it identically.
  public static AuthMethodsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IAppFeatures appFeatures,
      IContentRepositoryRx contentRepository, IAuthProcessNavigator authProcessNavigator,
      IRxAuthProcessStateUC rxAuthProcessStateUC, ISet2FAMethodUC set2FAMethodUC,
      ICancelAuthProcessUC cancelAuthProcessUC,
      AllowedAuthMethodStateToVOMapper allowedAuthMethodStateToVOMapper) {
    return new AuthMethodsViewModel(scopesProvider, schedulersProvider, appFeatures, contentRepository, authProcessNavigator, rxAuthProcessStateUC, set2FAMethodUC, cancelAuthProcessUC, allowedAuthMethodStateToVOMapper);
  }
}
