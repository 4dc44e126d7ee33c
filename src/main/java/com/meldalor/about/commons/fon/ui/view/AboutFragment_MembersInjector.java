/*
 * Fills an AboutFragment's injected fields from five providers. The first four values go through
 * BaseFragment_MembersInjector's static setters, so those fields live on the base fragment class,
 * while intentHandler is set here directly. Each injectMembers call asks every provider for a
 * value again, so whether the fragment gets a fresh or shared object depends on how each binding
 * is scoped.
 */
package com.meldalor.about.commons.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Null providers are not rejected here; they would surface only as an exception when
   * injectMembers first calls them.
   */
  public AboutFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Only wraps the five providers; none of them is called until injectMembers runs.
   */
  public static MembersInjector<AboutFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new AboutFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Base-class fields are set first, then this class's own field; values are fetched in this
    // order, so an exception from one provider leaves the later fields unset.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * The annotation records the field name this setter writes, and the direct assignment below
   * needs that field to stay non-private and keep that name.
   */
  @InjectedFieldSignature("com.meldalor.about.commons.fon.ui.view.AboutFragment.intentHandler")
  public static void injectIntentHandler(AboutFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
