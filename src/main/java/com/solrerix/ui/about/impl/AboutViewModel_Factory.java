/*
 * Builds AboutViewModel instances from seven dependencies. The constructor stores a Provider for
 * each: the about-links and app-config use cases, the link mapper, the SavedStateHandle, the
 * router, the view-model scopes and the screen-view use case. get() resolves all seven and passes
 * them, in constructor order, to newInstance, which calls the AboutViewModel constructor. create
 * builds a factory from Providers, while newInstance builds a view model from already resolved
 * values.
 */
package com.solrerix.ui.about.impl;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.domain.about.api.IGetAboutLinksUC;
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<IGetAboutLinksUC> aboutLinksUCProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  private final Provider<AboutLinkToAboutLinkVOMapper> mapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  private final Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider;

  /**
   * Parameter order here must match create, get and newInstance. All four pass the same seven
   * values positionally.
   */
  public AboutViewModel_Factory(Provider<IGetAboutLinksUC> aboutLinksUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<AboutLinkToAboutLinkVOMapper> mapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider) {
    this.aboutLinksUCProvider = aboutLinksUCProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.mapperProvider = mapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.sendScreenViewEventUCProvider = sendScreenViewEventUCProvider;
  }

  @Override
  public AboutViewModel get() {
    // Every call resolves each Provider again and builds a new AboutViewModel. Whether the use
    // cases or mapper are shared between view models depends on how those Providers are scoped.
    return newInstance(aboutLinksUCProvider.get(), getAppConfigUCProvider.get(), mapperProvider.get(), savedStateHandleProvider.get(), routerProvider.get(), scopesProvider.get(), sendScreenViewEventUCProvider.get());
  }

  /**
   * Static factory with the same arguments as the constructor. It wraps the seven Providers
   * without resolving any of them.
   */
  public static AboutViewModel_Factory create(Provider<IGetAboutLinksUC> aboutLinksUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<AboutLinkToAboutLinkVOMapper> mapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider) {
    return new AboutViewModel_Factory(aboutLinksUCProvider, getAppConfigUCProvider, mapperProvider, savedStateHandleProvider, routerProvider, scopesProvider, sendScreenViewEventUCProvider);
  }

  /**
   * Constructs the view model from values already in hand. Argument positions must line up with
   * the AboutViewModel constructor.
   */
  public static AboutViewModel newInstance(IGetAboutLinksUC aboutLinksUC,
      IGetAppConfigUC getAppConfigUC, AboutLinkToAboutLinkVOMapper mapper,
      SavedStateHandle savedStateHandle, IRouterV2 router, ViewModelScopes scopes,
      ISendScreenViewEventUC sendScreenViewEventUC) {
    return new AboutViewModel(aboutLinksUC, getAppConfigUC, mapper, savedStateHandle, router, scopes, sendScreenViewEventUC);
  }
}
