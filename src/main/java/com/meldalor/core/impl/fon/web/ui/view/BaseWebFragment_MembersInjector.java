/*
 * Fills the injectable fields of a BaseWebFragment for any view model type VM that is bounded by
 * IWebViewModel. The six providers are held from construction. Each injectMembers call resolves
 * all of them and writes the results into the fragment. Four values go through the static helpers
 * of BaseFragment_MembersInjector. The last two go through this class's own static helpers, which
 * other injectors can call to reuse the same field writes.
 */
package com.meldalor.core.impl.fon.web.ui.view;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseWebFragment_MembersInjector<VM extends IWebViewModel> implements MembersInjector<BaseWebFragment<VM>> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<Gson> gsonProvider;

  public BaseWebFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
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
   * The VM type parameter is inferred at the call site. The method only stores the providers, so
   * nothing is resolved until injectMembers runs.
   */
  public static <VM extends IWebViewModel> MembersInjector<BaseWebFragment<VM>> create(
      Provider<IScopesProvider> rxScopeProvider, Provider<IRouter> routerProvider,
      Provider<IThemeManager> themeManagerProvider, Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IIntentHandler> intentHandlerProvider, Provider<Gson> gsonProvider) {
    return new BaseWebFragment_MembersInjector<VM>(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(BaseWebFragment<VM> instance) {
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    // The fields declared on BaseWebFragment are written after the four fields handled by
    // BaseFragment_MembersInjector.
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the field directly, so BaseWebFragment.intentHandler must stay visible to this package;
   * if it were private, this would not compile. The annotation string records which field is
   * written.
   */
  @InjectedFieldSignature("com.meldalor.core.impl.fon.web.ui.view.BaseWebFragment.intentHandler")
  public static <VM extends IWebViewModel> void injectIntentHandler(BaseWebFragment<VM> instance,
      IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  /**
   * Writes the gson field directly, in the same way as injectIntentHandler.
   */
  @InjectedFieldSignature("com.meldalor.core.impl.fon.web.ui.view.BaseWebFragment.gson")
  public static <VM extends IWebViewModel> void injectGson(BaseWebFragment<VM> instance,
      Gson gson) {
    instance.gson = gson;
  }
}
