/*
 * Fills the injectable fields of a WorldCupGroupStageFragment from five providers that the
 * injector keeps for its whole life. The constructor and create only store the providers, and
 * nothing is resolved until injectMembers calls get() on each one for the fragment being injected.
 * The four fields inherited from the base fragment are set through BaseFragment_MembersInjector's
 * static setters, and then the fragment's own intentHandler is set, so supertype fields are always
 * filled first.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WorldCupGroupStageFragment_MembersInjector implements MembersInjector<WorldCupGroupStageFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Stores the providers without calling them, so building the injector creates no dependency; a
   * null provider fails only later, when injectMembers calls get() on it.
   */
  public WorldCupGroupStageFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<WorldCupGroupStageFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new WorldCupGroupStageFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(WorldCupGroupStageFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Static, so code that holds only a fragment and no injector can set this one field. It writes
   * the field directly, which needs intentHandler to be reachable from this package, and it
   * assigns whatever it is passed, null included.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupGroupStageFragment.intentHandler")
  public static void injectIntentHandler(WorldCupGroupStageFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
