/*
 * Fills a PromoFragment's injected fields from six providers stored at construction. injectMembers
 * asks each provider for a value once per call. It passes the four values for base-fragment fields
 * to BaseFragment_MembersInjector's static setters, then assigns appFeatures and intentHandler
 * through this class's own two static helpers. Those helpers can also be called on their own with
 * values already in hand.
 */
package com.meldalor.feature.promo.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PromoFragment_MembersInjector implements MembersInjector<PromoFragment> {
  // Providers are stored unresolved, so every injectMembers call asks them for values afresh;
  // whether a call yields a new or a shared object depends on the provider.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public PromoFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<PromoFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new PromoFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    // The four fields declared on the base fragment are set through BaseFragment_MembersInjector
    // rather than assigned here; only appFeatures and intentHandler are written by this class.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  // The annotation names the field this setter writes. That field must stay non-private and
  // non-final for the direct assignment from this same-package class to compile.
  @InjectedFieldSignature("com.meldalor.feature.promo.impl.ui.view.PromoFragment.appFeatures")
  public static void injectAppFeatures(PromoFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.feature.promo.impl.ui.view.PromoFragment.intentHandler")
  public static void injectIntentHandler(PromoFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
