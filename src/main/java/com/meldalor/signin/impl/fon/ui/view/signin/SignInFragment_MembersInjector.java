/*
 * Fills the injectable fields of a SignInFragment from seven providers. injectMembers first passes
 * four values to BaseFragment_MembersInjector's static setters for the fields the fragment
 * inherits. It then sets the three fields SignInFragment declares itself through the static inject
 * methods below. Each injectMembers call asks every provider anew, so fragments share a value only
 * when its provider is scoped. The setters write straight to the fragment's fields, so those
 * fields must stay visible from this package.
 */
package com.meldalor.signin.impl.fon.ui.view.signin;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<IScopesProvider> rxScopeProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  public SignInFragment_MembersInjector(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    this.rxScopeProvider = rxScopeProvider;
    this.routerProvider = routerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.appFeaturesProvider = appFeaturesProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<SignInFragment> create(Provider<IScopesProvider> rxScopeProvider,
      Provider<IRouter> routerProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IAppFeatures> appFeaturesProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    return new SignInFragment_MembersInjector(rxScopeProvider, routerProvider, themeManagerProvider, appMetaInfoProvider, intentHandlerProvider, appFeaturesProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Each provider is resolved inside its own setter call. If one throws, injection stops partway
    // and the fields after it stay unset.
    BaseFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    injectIntentHandler(instance, intentHandlerProvider.get());
    injectAppFeatures(instance, appFeaturesProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * The annotation names the field this setter targets. The setter can also be called on its own
   * to set that one field without running injectMembers.
   */
  @InjectedFieldSignature("com.meldalor.signin.impl.fon.ui.view.signin.SignInFragment.intentHandler")
  public static void injectIntentHandler(SignInFragment instance, IIntentHandler intentHandler) {
    instance.intentHandler = intentHandler;
  }

  @InjectedFieldSignature("com.meldalor.signin.impl.fon.ui.view.signin.SignInFragment.appFeatures")
  public static void injectAppFeatures(SignInFragment instance, IAppFeatures appFeatures) {
    instance.appFeatures = appFeatures;
  }

  @InjectedFieldSignature("com.meldalor.signin.impl.fon.ui.view.signin.SignInFragment.analyticsController")
  public static void injectAnalyticsController(SignInFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
