/*
 * Injects dependencies into a WorldCupEventDetailsFragment after the fragment exists. Four
 * providers feed fields declared on the base fragment, via BaseFragment_MembersInjector, and a
 * fifth sets the fragment's own intentHandler. The constructor and create() only store the
 * providers. injectMembers resolves every provider at call time, so the fragment receives whatever
 * the bindings supply at that point, and the fields stay unset until it runs.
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

public final class WorldCupEventDetailsFragment_MembersInjector implements MembersInjector<WorldCupEventDetailsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public WorldCupEventDetailsFragment_MembersInjector(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Same as the constructor. Every provider type here differs, so passing two providers in swapped
   * positions fails to compile instead of mis-wiring.
   */
  public static MembersInjector<WorldCupEventDetailsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new WorldCupEventDetailsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  /**
   * Base-class fields are written first, then the fragment's own field. Each call resolves all
   * five providers again, so injecting the same fragment twice replaces every field.
   */
  @Override
  public void injectMembers(WorldCupEventDetailsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so intentHandler must stay accessible from this package. The
   * annotation names the exact field this setter targets.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupEventDetailsFragment.intentHandler")
  public static void injectIntentHandler(WorldCupEventDetailsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
