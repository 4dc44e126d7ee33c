/*
 * Fills the five dependency fields of an existing BankSearchFragment from Dagger providers held
 * since construction. Unlike the payment and deposit fragments, it uses the non-deprecated base
 * fragment injector. The scopes provider, router, theme manager and app meta info all go to
 * base-class fields through that injector. Only the intent handler is set by this class's own
 * setter, and each provider is asked once per injectMembers call.
 */
package com.meldalor.payments.impl.fon.ui.view.child;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BankSearchFragment_MembersInjector implements MembersInjector<BankSearchFragment> {
  /**
   * Passed to the base injector's injectRxScopeProvider, so the field it fills belongs to the base
   * class, not to BankSearchFragment.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public BankSearchFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Static factory equal in effect to the constructor; the distinct Provider types turn a swapped
   * argument into a compile error.
   */
  public static MembersInjector<BankSearchFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new BankSearchFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(BankSearchFragment instance) {
    // Four base-class fields are filled before the fragment's own field, and a second call
    // replaces all five with fresh get() results.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so intentHandler must stay visible in this package; a null
   * instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.meldalor.payments.impl.fon.ui.view.child.BankSearchFragment.intentHandler")
  public static void injectIntentHandler(BankSearchFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
