/*
 * Fills AuthMethodsFragment's injected fields from Dagger providers. The constructor or create
 * only stores five providers; injectMembers then asks each for a value and assigns it, four
 * through the base fragment's injector helpers and intentHandler through this class's own
 * injectIntentHandler. Providers are kept rather than values, so each injection receives whatever
 * the providers return at that moment.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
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
public final class AuthMethodsFragment_MembersInjector implements MembersInjector<AuthMethodsFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public AuthMethodsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<AuthMethodsFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new AuthMethodsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  // Base-fragment fields are set before the fragment's own intentHandler, and each provider's get
  // is called once per call.
  @Override
  public void injectMembers(AuthMethodsFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  // Assigns the field directly, so intentHandler must stay visible from this package; the
  // annotation names the exact field being targeted.
  @InjectedFieldSignature("com.meldalor.signin.impl.fon.ui.view.authmethods.AuthMethodsFragment.intentHandler")
  public static void injectIntentHandler(AuthMethodsFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
