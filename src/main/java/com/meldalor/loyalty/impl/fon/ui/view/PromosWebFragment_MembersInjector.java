/*
 * Populates a PromosWebFragment in three layers. First come the base fragment's four fields, then
 * the base web fragment's intent handler and Gson, and last the fragment's own appFeatures and
 * drawerHostView. The eight providers are kept from construction, and each is resolved once per
 * injectMembers call, in constructor-parameter order. The two static inject methods let other
 * callers set the subclass fields alone.
 */
package com.meldalor.loyalty.impl.fon.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.impl.fon.web.ui.view.BaseWebFragment_MembersInjector;
import com.meldalor.drawer.api.IDrawerHostView;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PromosWebFragment_MembersInjector implements MembersInjector<PromosWebFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IDrawerHostView> drawerHostViewProvider;

  public PromosWebFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<Gson> gsonProvider, Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.gsonProvider = gsonProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.drawerHostViewProvider = drawerHostViewProvider;
  }

  public static MembersInjector<PromosWebFragment> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IDrawerHostView> drawerHostViewProvider) {
    return new PromosWebFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider, appFeaturesProvider, drawerHostViewProvider);
  }

  @Override
  public void injectMembers(PromosWebFragment instance) {
    // Order follows the class hierarchy, so the base fragment's fields are set before those of the
    // web fragment and the subclass.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The intent handler and Gson belong to the base web fragment, so they go through its injector
    // rather than being assigned here.
    BaseWebFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BaseWebFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    // Only these two fields are written by this class's own setters.
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectDrawerHostView(instance, drawerHostViewProvider.get());
  }

  /**
   * Assigns the field directly, so appFeatures must be visible from this package. The annotation
   * names the target field.
   */
  @InjectedFieldSignature("com.meldalor.loyalty.impl.fon.ui.view.PromosWebFragment.appFeatures")
  public static void injectAppFeatures(PromosWebFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  /**
   * Follows the same pattern for drawerHostView. The provider's result is stored as is, with no
   * null check in this method.
   */
  @InjectedFieldSignature("com.meldalor.loyalty.impl.fon.ui.view.PromosWebFragment.drawerHostView")
  public static void injectDrawerHostView(PromosWebFragment instance,
      IDrawerHostView drawerHostView) {
    instance.drawerHostView = drawerHostView;
  }
}
