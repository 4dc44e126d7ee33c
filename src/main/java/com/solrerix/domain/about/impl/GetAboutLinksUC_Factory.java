/*
 * Supplies GetAboutLinksUC use-case objects to Dagger, built from four repositories: content,
 * device info, locale and theme. All four are requested by interface, so the implementations come
 * from whatever the graph binds for them. The constructor and create() only keep the providers.
 * get() resolves each provider once per call and passes the results to newInstance, which returns
 * a new GetAboutLinksUC every time.
 */
package com.solrerix.domain.about.impl;

import com.solrerix.data.content.api.IContentRepository;
import com.solrerix.data.device.info.api.IDeviceInfoRepository;
import com.solrerix.data.locale.api.ILocaleRepository;
import com.solrerix.data.theme.api.IThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAboutLinksUC_Factory implements Factory<GetAboutLinksUC> {
  /**
   * None of the four providers is read while the factory is created; the first read happens inside
   * get().
   */
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<ILocaleRepository> localeRepositoryProvider;

  private final Provider<IThemeRepository> themeRepositoryProvider;

  public GetAboutLinksUC_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IThemeRepository> themeRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public GetAboutLinksUC get() {
    // Arguments follow the constructor's order of content, device info, locale and theme; if any
    // provider throws, no use case is built.
    return newInstance(contentRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), localeRepositoryProvider.get(), themeRepositoryProvider.get());
  }

  public static GetAboutLinksUC_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<IDeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<ILocaleRepository> localeRepositoryProvider,
      Provider<IThemeRepository> themeRepositoryProvider) {
    return new GetAboutLinksUC_Factory(contentRepositoryProvider, deviceInfoRepositoryProvider, localeRepositoryProvider, themeRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the four repositories and have no need
   * for providers.
   */
  public static GetAboutLinksUC newInstance(IContentRepository contentRepository,
      IDeviceInfoRepository deviceInfoRepository, ILocaleRepository localeRepository,
      IThemeRepository themeRepository) {
    return new GetAboutLinksUC(contentRepository, deviceInfoRepository, localeRepository, themeRepository);
  }
}
