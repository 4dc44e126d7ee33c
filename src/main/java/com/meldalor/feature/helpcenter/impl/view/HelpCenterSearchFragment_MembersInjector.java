/*
 * Dagger members injector that fills the injectable fields of an existing
 * HelpCenterSearchFragment. injectMembers first delegates the four base-fragment fields to
 * BaseFragment_MembersInjector: scopes provider, router, theme manager and app meta info. It then
 * writes the fragment's own clock and intentHandler fields. Every call reads each of the six
 * providers once, so sharing of the injected objects across fragments follows the component's
 * scoping. The static setters assign one field each and may be used independently of
 * injectMembers.
 */
package com.meldalor.feature.helpcenter.impl.view;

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

public final class HelpCenterSearchFragment_MembersInjector implements MembersInjector<HelpCenterSearchFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * Unlike the help center fragment's injector, the fifth provider here supplies a clock rather
   * than app features, matching the fields this fragment declares.
   */
  private final Provider<IClock> clockProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public HelpCenterSearchFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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
   * Wraps the six providers in a new injector. The argument order must match the constructor's
   * parameters.
   */
  public static MembersInjector<HelpCenterSearchFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IClock> clockProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new HelpCenterSearchFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, clockProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(HelpCenterSearchFragment instance) {
    // Base-fragment fields are filled first, then the subclass's own. Each provider is queried
    // once per injected fragment.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // Writes the fragment-declared fields directly, so clock and intentHandler must be non-private
    // and visible from this package.
    injectClock(instance, clockProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation ties this setter to the field HelpCenterSearchFragment.clock.
   */
  @InjectedFieldSignature("com.meldalor.feature.helpcenter.impl.view.HelpCenterSearchFragment.clock")
  public static void injectClock(HelpCenterSearchFragment instance, IClock clock) {
    // Assigns the provided clock as is, replacing any value the field already held.
    instance.clock = clock;
  }

  /**
   * The annotation links this setter to HelpCenterSearchFragment.intentHandler.
   */
  @InjectedFieldSignature("com.meldalor.feature.helpcenter.impl.view.HelpCenterSearchFragment.intentHandler")
  public static void injectIntentHandler(HelpCenterSearchFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
