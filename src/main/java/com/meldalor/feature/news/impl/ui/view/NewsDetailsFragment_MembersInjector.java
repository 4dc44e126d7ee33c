/*
 * Fills the injectable fields of a NewsDetailsFragment from six providers. injectMembers first
 * passes the scope provider, router, theme manager and app meta info to the static methods of
 * BaseFragment_MembersInjector. It then sets appFeatures and intentHandler, the two fields
 * declared on NewsDetailsFragment itself, through this class's own static helpers. Those helpers
 * write the fields directly, so the fields must be reachable from this package.
 */
package com.meldalor.feature.news.impl.ui.view;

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
    "KotlinInternalInJava"
})
public final class NewsDetailsFragment_MembersInjector implements MembersInjector<NewsDetailsFragment> {
  // There is one provider per injected member. Each is asked for a value on every injectMembers
  // call, so injecting twice calls every provider again.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public NewsDetailsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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

  public static MembersInjector<NewsDetailsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new NewsDetailsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(NewsDetailsFragment instance) {
    // Members inherited from the base fragment go through that fragment's own injector, so this
    // class repeats none of that field access.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  // The annotation records the fully qualified field that this helper writes. The helper is public
  // and static, so other code can set this one field without an instance of this injector.
  @InjectedFieldSignature("com.meldalor.feature.news.impl.ui.view.NewsDetailsFragment.appFeatures")
  public static void injectAppFeatures(NewsDetailsFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  // This is a plain field assignment with no null check, so a null IIntentHandler passed in is
  // stored as it is.
  @InjectedFieldSignature("com.meldalor.feature.news.impl.ui.view.NewsDetailsFragment.intentHandler")
  public static void injectIntentHandler(NewsDetailsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
