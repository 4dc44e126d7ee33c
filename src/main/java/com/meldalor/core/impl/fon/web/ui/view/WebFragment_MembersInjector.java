/*
 * Fills every injectable field of a WebFragment from seven providers captured at construction.
 * injectMembers resolves each provider once per call and writes the values in order. Four go
 * through BaseFragment_MembersInjector, two through the static helpers of
 * BaseWebFragment_MembersInjector, and drawerHostView goes last through this class's own helper.
 * Each field is listed explicitly, so a field added to a parent class needs a matching call here
 * as well.
 */
package com.meldalor.core.impl.fon.web.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  /**
   * Only stores the providers, so no dependency is created until injectMembers runs.
   */
  public WebFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<Gson> gsonProvider, Provider<IDrawerHostView> drawerHostViewProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
  }

  public static MembersInjector<WebFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    return new WebFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider, drawerHostViewProvider);
  }

  /**
   * Fields are written in class-hierarchy order, base fields first, and each get() happens at
   * injection time.
   */
  @Override
  public void injectMembers(WebFragment instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // A WebFragment is passed where a BaseWebFragment is expected, so WebFragment must remain a
    // subclass of it for these calls to compile.
    BaseWebFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWebFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    // drawerHostView is set last, after all the inherited fields.
    injectDrawerHostView(instance, drawerHostViewProvider.get());
  }

  /**
   * Assigns the field directly, so WebFragment.drawerHostView must not be private; the annotation
   * names that field.
   */
  @InjectedFieldSignature("com.meldalor.core.impl.fon.web.ui.view.WebFragment.drawerHostView")
  public static void injectDrawerHostView(WebFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }
}
