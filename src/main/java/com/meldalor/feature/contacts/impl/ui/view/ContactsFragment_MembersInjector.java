/*
 * Fills a ContactsFragment's injectable fields from five Dagger providers captured at
 * construction. Each injectMembers call takes one value from each provider. The scope provider,
 * router, theme manager and app meta info go to the BaseFragment_MembersInjector in
 * core.impl.fon.ui.fragment, and the intent handler is set by this class itself. Unlike the club
 * list injector, it injects no view model.
 */
package com.meldalor.feature.contacts.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  /**
   * Keeps providers rather than values, so every injectMembers call resolves them again.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public ContactsFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Only wraps the constructor and keeps no cached instance, so every call returns a new injector.
   */
  public static MembersInjector<ContactsFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider) {
    return new ContactsFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The four base-class setters run before the intent handler. If a get call throws, the
    // statements after it do not run and those fields stay unset.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  @InjectedFieldSignature("com.meldalor.feature.contacts.impl.ui.view.ContactsFragment.intentHandler")
  public static void injectIntentHandler(ContactsFragment instance, IIntentHandler intentHandler) {
    // Assigns the field directly, which only compiles while intentHandler is not private.
    instance.intentHandler = intentHandler;
  }
}
