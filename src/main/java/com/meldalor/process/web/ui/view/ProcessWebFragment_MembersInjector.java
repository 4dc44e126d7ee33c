/*
 * Fills a ProcessWebFragment's dependency fields from six providers. Four values go through
 * BaseFragment_MembersInjector's static setters for the inherited fields. The intent handler and
 * Gson are written straight into the fragment's own fields. Every injectMembers call asks each
 * provider for a fresh value, so whether instances are shared depends on how each provider is
 * scoped.
 */
package com.meldalor.process.web.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProcessWebFragment_MembersInjector implements MembersInjector<ProcessWebFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public ProcessWebFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<Gson> gsonProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Only wraps the providers; none of them is queried until injectMembers runs.
   */
  public static MembersInjector<ProcessWebFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider) {
    return new ProcessWebFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ProcessWebFragment instance) {
    // Base-class fields are set first and the fragment's own two fields last, so the providers are
    // called in this fixed order on every injection.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, so ProcessWebFragment.intentHandler must not be private; the
   * annotation records which field this setter targets.
   */
  @InjectedFieldSignature("com.meldalor.process.web.ui.view.ProcessWebFragment.intentHandler")
  public static void injectIntentHandler(ProcessWebFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Same direct assignment for the gson field; nothing is checked here, so a null Gson from the
   * provider is stored as it is.
   */
  @InjectedFieldSignature("com.meldalor.process.web.ui.view.ProcessWebFragment.gson")
  public static void injectGson(ProcessWebFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
