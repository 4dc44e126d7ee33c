/*
 * Creates FooterVMDelegate objects for Dagger by calling the constructor directly, with no module
 * in between and no null check on the result. get() resolves each of the seven providers once and
 * hands the values to newInstance, which passes them to the constructor in the same order. create
 * only wraps the constructor. No instance is cached, so every get() yields a new FooterVMDelegate
 * unless an outer scope caches it.
 */
package com.meldalor.footer.impl.fon.ui;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.solrerix.ui.core.common.formatter.IUrlFormatter;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FooterVMDelegate_Factory implements Factory<FooterVMDelegate> {
  /**
   * Providers are held unresolved; each one is queried afresh on every get().
   */
  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  public FooterVMDelegate_Factory(Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
  }

  @Override
  public FooterVMDelegate get() {
    // Resolves the providers in the constructor's parameter order and passes them straight
    // through.
    return newInstance(schedulerProvider.get(), scopesProvider.get(), appFeaturesProvider.get(), urlFormatterProvider.get(), localeManagerProvider.get(), contentRepositoryProvider.get(), imageUrlFormatterProvider.get());
  }

  public static FooterVMDelegate_Factory create(Provider<ISchedulerProvider> schedulerProvider,
      Provider<IScopesProvider> scopesProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider) {
    return new FooterVMDelegate_Factory(schedulerProvider, scopesProvider, appFeaturesProvider, urlFormatterProvider, localeManagerProvider, contentRepositoryProvider, imageUrlFormatterProvider);
  }

  /**
   * Static path that needs no factory; callers that already hold resolved dependencies can build
   * the delegate here.
   */
  public static FooterVMDelegate newInstance(ISchedulerProvider schedulerProvider,
      IScopesProvider scopesProvider, IAppFeatures appFeaturesProvider,
      IUrlFormatter urlFormatterProvider, ILocaleManager localeManagerProvider,
      IContentRepositoryRx contentRepositoryProvider, IImageUrlFormatter imageUrlFormatterProvider) {
    return new FooterVMDelegate(schedulerProvider, scopesProvider, appFeaturesProvider, urlFormatterProvider, localeManagerProvider, contentRepositoryProvider, imageUrlFormatterProvider);
  }
}
