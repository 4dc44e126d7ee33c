/*
 * Assembles a FooterVMDelegate for Dagger from eight dependencies: routing, view-model scopes,
 * saved state, locale data, two use cases, a footer mapper and an image URL formatter. Each
 * dependency comes from its own provider. get resolves all eight and forwards them to newInstance,
 * which calls the constructor. create and the constructor only store the providers, so nothing is
 * resolved until get runs.
 */
package com.solrerix.ui.footer.impl;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.footer.api.IGetFooterUC;
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FooterVMDelegate_Factory implements Factory<FooterVMDelegate> {
  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  /**
   * The SavedStateHandle is supplied per request, so this factory only works inside a graph that
   * binds one.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  private final Provider<IGetFooterUC> getFooterUCProvider;

  private final Provider<IGetAppConfigUC> getAppConfigUCProvider;

  private final Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  public FooterVMDelegate_Factory(Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IGetFooterUC> getFooterUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.getFooterUCProvider = getFooterUCProvider;
    this.getAppConfigUCProvider = getAppConfigUCProvider;
    this.footerVOMapperProvider = footerVOMapperProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  @Override
  public FooterVMDelegate get() {
    // The arguments follow the constructor's parameter order, so a change to the delegate's
    // constructor must keep this call, create and newInstance in step. Every provider is read on
    // each call, even if the delegate uses only some values.
    return newInstance(routerProvider.get(), scopesProvider.get(), savedStateHandleProvider.get(), localeRepositoryProvider.get(), getFooterUCProvider.get(), getAppConfigUCProvider.get(), footerVOMapperProvider.get(), imageUrlFormatterProvider.get());
  }

  /**
   * Stores the providers without resolving any of them, so missing bindings show up only when get
   * is called.
   */
  public static FooterVMDelegate_Factory create(Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IGetFooterUC> getFooterUCProvider,
      Provider<IGetAppConfigUC> getAppConfigUCProvider,
      Provider<IFooterStateToFooterVOMapper> footerVOMapperProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new FooterVMDelegate_Factory(routerProvider, scopesProvider, savedStateHandleProvider, localeRepositoryProvider, getFooterUCProvider, getAppConfigUCProvider, footerVOMapperProvider, imageUrlFormatterProvider);
  }

  /**
   * newInstance lets callers that already hold resolved values build a delegate without going
   * through providers.
   */
  public static FooterVMDelegate newInstance(IRouterV2 router, ViewModelScopes scopes,
      SavedStateHandle savedStateHandle, ILocaleRepository localeRepository,
      IGetFooterUC getFooterUC, IGetAppConfigUC getAppConfigUC,
      IFooterStateToFooterVOMapper footerVOMapper, IImageUrlFormatter imageUrlFormatter) {
    return new FooterVMDelegate(router, scopes, savedStateHandle, localeRepository, getFooterUC, getAppConfigUC, footerVOMapper, imageUrlFormatter);
  }
}
