/*
 * Builds ContactsViewModel instances for Dagger from eleven providers stored at construction. get
 * resolves every provider once and passes the results to newInstance, which only calls the view
 * model's constructor. create is a static wrapper around the factory's constructor. Because the
 * factory keeps providers instead of values, resolution waits until get is called, so building the
 * factory early does not yet create any dependency. Since newInstance is public and static, code
 * that already holds the eleven dependencies can build a view model without any provider.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel;

import com.solrerix.ui.core.common.formatter.IImageUrlFormatter;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.locale.ILocaleManager;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  // All eleven fields are final and set once. The factory keeps no other state, so one instance
  // can serve any number of get calls.
  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<ISessionController> sessionControllerProvider;

  private final Provider<IContentRepositoryRx> contentRepositoryProvider;

  private final Provider<ILocaleManager> localeManagerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IImageUrlFormatter> imageUrlFormatterProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  // Only stores the providers and queries none of them here. A null provider only shows up later,
  // as a NullPointerException when get calls it.
  public ContactsViewModel_Factory(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.imageUrlFormatterProvider = imageUrlFormatterProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Every call asks each provider again and returns a new ContactsViewModel. Whether the
    // dependencies themselves are shared between view models depends on how each provider is
    // bound. Java evaluates arguments left to right, so the providers are queried in the order
    // written, and an exception from one stops the rest before any view model is built.
    return newInstance(scopesProvider.get(), schedulersProvider.get(), profileControllerProvider.get(), sessionControllerProvider.get(), contentRepositoryProvider.get(), localeManagerProvider.get(), themeManagerProvider.get(), appMetaInfoProvider.get(), appFeaturesProvider.get(), imageUrlFormatterProvider.get(), footerVMDelegateProvider.get());
  }

  // Equivalent to calling the constructor, with nothing cached, so two calls give two independent
  // factories holding the same providers.
  public static ContactsViewModel_Factory create(Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ISessionController> sessionControllerProvider,
      Provider<IContentRepositoryRx> contentRepositoryProvider,
      Provider<ILocaleManager> localeManagerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IImageUrlFormatter> imageUrlFormatterProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new ContactsViewModel_Factory(scopesProvider, schedulersProvider, profileControllerProvider, sessionControllerProvider, contentRepositoryProvider, localeManagerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, imageUrlFormatterProvider, footerVMDelegateProvider);
  }

  // Static and free of providers, so callers that already hold the dependencies can build a view
  // model directly with the same eleven arguments get would pass.
  public static ContactsViewModel newInstance(IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, IProfileController profileController,
      ISessionController sessionController, IContentRepositoryRx contentRepository,
      ILocaleManager localeManager, IThemeManager themeManager, IAppMetaInfo appMetaInfo,
      IAppFeatures appFeatures, IImageUrlFormatter imageUrlFormatter,
      IFooterVMDelegate footerVMDelegate) {
    // Passes the arguments straight through in the constructor's order, with no checks or defaults
    // added in this method.
    return new ContactsViewModel(scopesProvider, schedulersProvider, profileController, sessionController, contentRepository, localeManager, themeManager, appMetaInfo, appFeatures, imageUrlFormatter, footerVMDelegate);
  }
}
