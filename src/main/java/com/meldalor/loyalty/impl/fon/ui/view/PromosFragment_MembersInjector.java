/*
 * Fills a PromosFragment's injectable fields from five providers. injectMembers first sets the
 * four fields handled by BaseFragment_MembersInjector, then the fragment's own intentHandler.
 * Every provider is resolved on each injection. Nothing is returned, because the instance is
 * changed in place.
 */
package com.meldalor.loyalty.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PromosFragment_MembersInjector implements MembersInjector<PromosFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public PromosFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<PromosFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new PromosFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(PromosFragment instance) {
    // The base-fragment fields go first, in the same order as the constructor parameters: scopes
    // provider, router, theme manager, then app meta info.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // intentHandler is the only field this injector writes itself. The rest go through the base
    // fragment's injector.
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so intentHandler must be visible from this package. The annotation
   * records which field the setter targets.
   */
  @InjectedFieldSignature("com.meldalor.loyalty.impl.fon.ui.view.PromosFragment.intentHandler")
  public static void injectIntentHandler(PromosFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
