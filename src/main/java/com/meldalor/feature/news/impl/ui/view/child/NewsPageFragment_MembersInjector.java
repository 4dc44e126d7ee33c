/*
 * Injects six members into a NewsPageFragment in the same sequence as the NewsDetailsFragment
 * injector. The four inherited members are set through BaseFragment_MembersInjector, then
 * appFeatures and intentHandler are set through the static helpers below. The constructor only
 * stores the providers; values are pulled from them inside injectMembers, once per call.
 */
package com.meldalor.feature.news.impl.ui.view.child;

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
public final class NewsPageFragment_MembersInjector implements MembersInjector<NewsPageFragment> {
  // Each provider is stored unresolved, and nothing is read from it until injectMembers runs.
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public NewsPageFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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

  // Static factory that forwards its six providers, in the same order, to the constructor.
  public static MembersInjector<NewsPageFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new NewsPageFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(NewsPageFragment instance) {
    // Inherited members go through the base fragment's injector. This class writes only the two
    // fields declared in NewsPageFragment.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  // The annotation names the exact field that injectAppFeatures writes. The helper is public and
  // static, so callers can set this one field without building the whole injector.
  @InjectedFieldSignature("com.meldalor.feature.news.impl.ui.view.child.NewsPageFragment.appFeatures")
  public static void injectAppFeatures(NewsPageFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  // Assigns the field directly, with no null check and no copy.
  @InjectedFieldSignature("com.meldalor.feature.news.impl.ui.view.child.NewsPageFragment.intentHandler")
  public static void injectIntentHandler(NewsPageFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
