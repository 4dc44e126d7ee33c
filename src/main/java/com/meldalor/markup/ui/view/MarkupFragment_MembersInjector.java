/*
 * Fills a MarkupFragment's injected fields from six Dagger providers. The constructor, or create,
 * only stores the providers. injectMembers then calls get() on each provider once per call. Four
 * of the values go through BaseFragment_MembersInjector's static setters for the inherited fields.
 * The last two are assigned by this class's own static setters. Nothing is kept between calls, so
 * every injection receives whatever the providers return at that moment.
 */
package com.meldalor.markup.ui.view;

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

public final class MarkupFragment_MembersInjector implements MembersInjector<MarkupFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Stores the providers without resolving any of them; nothing is read until injectMembers runs.
   */
  public MarkupFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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

  public static MembersInjector<MarkupFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new MarkupFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, appFeaturesProvider, intentHandlerProvider);
  }

  /**
   * Sets the inherited BaseFragment fields first and the two fields that MarkupFragment declares
   * itself last, calling each provider's get() once in that same order.
   */
  @Override
  public void injectMembers(MarkupFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Static so that a caller already holding a resolved value can set the field without an injector
   * instance. The field is written directly from here, so it cannot be private. There is no null
   * check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.meldalor.markup.ui.view.MarkupFragment.appFeatures")
  public static void injectAppFeatures(MarkupFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Same pattern as injectAppFeatures: a plain assignment to a non-private field, with no null
   * check and no use of the stored providers.
   */
  @InjectedFieldSignature("com.meldalor.markup.ui.view.MarkupFragment.intentHandler")
  public static void injectIntentHandler(MarkupFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
