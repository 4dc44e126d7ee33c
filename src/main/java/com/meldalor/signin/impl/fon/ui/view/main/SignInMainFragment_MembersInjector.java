/*
 * Injects a SignInMainFragment's fields from six Providers held since construction. injectMembers
 * first fills the four fields inherited from the base fragment through
 * BaseFragment_MembersInjector. It then sets the fragment's own session watcher and intent handler
 * through the static setters here.
 */
package com.meldalor.signin.impl.fon.ui.view.main;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignInMainFragment_MembersInjector implements MembersInjector<SignInMainFragment> {
  /**
   * Each Provider is resolved on every injectMembers call, so injecting the same fragment twice
   * looks the dependencies up again.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  public SignInMainFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.intentHandlerProvider = intentHandlerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; no Provider is resolved until injectMembers.
   */
  public static MembersInjector<SignInMainFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<IIntentHandler> intentHandlerProvider) {
    return new SignInMainFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, sessionWatcherProvider, intentHandlerProvider);
  }

  @Override
  public void injectMembers(SignInMainFragment instance) {
    // The base fragment's fields are set before this fragment's own; each Provider's get() runs
    // here, and an exception from one leaves the fragment partly injected.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectSessionWatcher(instance, sessionWatcherProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so sessionWatcher must stay visible from this package; the
   * annotation records the name of the field it targets, which has to match that field.
   */
  @InjectedFieldSignature("com.meldalor.signin.impl.fon.ui.view.main.SignInMainFragment.sessionWatcher")
  public static void injectSessionWatcher(SignInMainFragment instance,
      ISessionController.Watcher sessionWatcher) {
    instance.sessionWatcher = sessionWatcher;
  }

  /**
   * Same direct assignment as above, for intentHandler; the static form lets it be called without
   * a MembersInjector instance.
   */
  @InjectedFieldSignature("com.meldalor.signin.impl.fon.ui.view.main.SignInMainFragment.intentHandler")
  public static void injectIntentHandler(SignInMainFragment instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }
}
