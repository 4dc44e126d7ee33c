/*
 * Builds MarkupViewModel instances for Dagger from eight providers. get() resolves each provider
 * once, in constructor-argument order, and passes the values to newInstance. newInstance is the
 * single place that calls the MarkupViewModel constructor, and create is the static way to wire
 * the providers in. The SavedStateHandle provider is resolved like the rest, so each get() call
 * yields a new view model built around whatever handle the provider supplies at that time.
 */
package com.meldalor.markup.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.welmedor.markuprenderer.commons.ui.provider.IMarkupViewObjectProvider;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider;
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkupViewModel_Factory implements Factory<MarkupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ISponsorLogoProvider> sponsorLogoProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IMarkupViewObjectProvider> entitiesVoProvider;

  private final Provider<IFavoriteFlagLoaderProvider> favouriteFlagLoaderProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Keeps all eight providers unresolved; nothing is read from them until get() is called.
   */
  public MarkupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IMarkupViewObjectProvider> entitiesVoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.sponsorLogoProvider = sponsorLogoProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.entitiesVoProvider = entitiesVoProvider;
    this.favouriteFlagLoaderProvider = favouriteFlagLoaderProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  /**
   * Each call builds a new MarkupViewModel and the factory keeps no reference to it, so any reuse
   * of a view model is up to the caller.
   */
  @Override
  public MarkupViewModel get() {
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), sponsorLogoProvider.get(), appMetaInfoProvider.get(), entitiesVoProvider.get(), favouriteFlagLoaderProvider.get(), footerVMDelegateProvider.get());
  }

  /**
   * Equivalent to the constructor; each call returns a new factory rather than a shared one.
   */
  public static MarkupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<ISponsorLogoProvider> sponsorLogoProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IMarkupViewObjectProvider> entitiesVoProvider,
      Provider<IFavoriteFlagLoaderProvider> favouriteFlagLoaderProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new MarkupViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, sponsorLogoProvider, appMetaInfoProvider, entitiesVoProvider, favouriteFlagLoaderProvider, footerVMDelegateProvider);
  }

  /**
   * Callers that already hold the eight dependencies can use this to build the view model without
   * wrapping them in providers. Parameters map by position onto the MarkupViewModel constructor,
   * so a change to that constructor must be mirrored here and in get().
   */
  public static MarkupViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      ISponsorLogoProvider sponsorLogoProvider, IAppMetaInfo appMetaInfo,
      IMarkupViewObjectProvider entitiesVoProvider,
      IFavoriteFlagLoaderProvider favouriteFlagLoaderProvider,
      IFooterVMDelegate footerVMDelegate) {
    return new MarkupViewModel(savedStateHandle, scopesProvider, schedulersProvider, sponsorLogoProvider, appMetaInfo, entitiesVoProvider, favouriteFlagLoaderProvider, footerVMDelegate);
  }
}
