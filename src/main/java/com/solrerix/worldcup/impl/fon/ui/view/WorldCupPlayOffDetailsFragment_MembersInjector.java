/*
 * Fills the injectable fields of a WorldCupPlayOffDetailsFragment from six providers. The
 * constructor and create only keep the providers. injectMembers resolves each one with get() when
 * a fragment is injected, sets the four base-fragment fields through BaseFragment_MembersInjector,
 * and then sets the fragment's own clock and intentHandler through the static setters below.
 * Injecting the same fragment twice calls every provider again and overwrites each field with what
 * the provider returns then.
 */
package com.solrerix.worldcup.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.clock.api.IClock;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WorldCupPlayOffDetailsFragment_MembersInjector implements MembersInjector<WorldCupPlayOffDetailsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IClock> clockProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public WorldCupPlayOffDetailsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IClock> clockProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.clockProvider = clockProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Gives the same result as the constructor, returned as Dagger's MembersInjector interface so
   * callers depend only on that contract.
   */
  public static MembersInjector<WorldCupPlayOffDetailsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new WorldCupPlayOffDetailsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(WorldCupPlayOffDetailsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The fragment-specific fields follow the four inherited ones, clock first and then
    // intentHandler. Each get() runs right before its assignment, so if a provider throws, the
    // fields set before it stay assigned and the later ones are left as they were.
    injectClock(instance, clockProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Writes the clock field directly, with no null check. It is public and static so it can be
   * applied without an injector instance.
   */
  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupPlayOffDetailsFragment.clock")
  public static void injectClock(WorldCupPlayOffDetailsFragment instance, IClock clock) {
    instance.clock = clock;
  }

  @InjectedFieldSignature("com.solrerix.worldcup.impl.fon.ui.view.WorldCupPlayOffDetailsFragment.intentHandler")
  public static void injectIntentHandler(WorldCupPlayOffDetailsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
