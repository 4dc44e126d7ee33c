/*
 * Fills the injectable fields of a ChatFragment that already exists. injectMembers resolves five
 * providers and writes four of the values through the base fragment's injector. It then sets the
 * fragment's own intentHandler through injectIntentHandler. The providers are held from
 * construction and asked for values only during injection, so each injectMembers call may receive
 * new objects from them.
 */
package com.meldalor.feature.chat.impl.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public ChatFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new ChatFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // The base class fields are set before the subclass field, and all five assignments finish
    // before injectMembers returns, so the fragment must not depend on them any earlier.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so ChatFragment.intentHandler must
   * stay visible from this package; the annotation names that field by its fully qualified path.
   */
  @InjectedFieldSignature("com.meldalor.feature.chat.impl.ui.view.ChatFragment.intentHandler")
  public static void injectIntentHandler(ChatFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
