/*
 * Fills every injectable field of a PasswordRecoveryCreateProcessFragment, reusing the setters of
 * the two base injectors and adding the analytics controller that this page declares. The
 * constructor or create stores seven providers once. injectMembers pulls one value from each in a
 * fixed order. View model, app meta info, theme manager and router go through
 * BaseFragment_MembersInjector, intent handler and scopes provider through
 * BasePasswordRecoveryPageFragment_MembersInjector, and analyticsController through this class's
 * own setter.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.navigation.api.domain.IIntentHandler;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.IPasswordRecoveryCreateProcessViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PasswordRecoveryCreateProcessFragment_MembersInjector implements MembersInjector<PasswordRecoveryCreateProcessFragment> {
  /**
   * Typed to the create-process view model interface, which decides the view model that the base
   * setter stores for this page.
   */
  private final Provider<IPasswordRecoveryCreateProcessViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  private final Provider<IIntentHandler> intentHandlerProvider;

  /**
   * Must be the binding named fragment_scopes_provider, because the base setter it feeds carries
   * that qualifier.
   */
  private final Provider<IScopesProvider> rxScopeProvider;

  /**
   * The only provider here that feeds a field declared on this page rather than on a base class.
   */
  private final Provider<IAnalyticsController> analyticsControllerProvider;

  public PasswordRecoveryCreateProcessFragment_MembersInjector(
      Provider<IPasswordRecoveryCreateProcessViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.intentHandlerProvider = intentHandlerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  public static MembersInjector<PasswordRecoveryCreateProcessFragment> create(
      Provider<IPasswordRecoveryCreateProcessViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider, Provider<IIntentHandler> intentHandlerProvider,
      Provider<IScopesProvider> rxScopeProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    return new PasswordRecoveryCreateProcessFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, intentHandlerProvider, rxScopeProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryCreateProcessFragment instance) {
    // Each get runs on every injection. A provider that throws stops the method there and leaves
    // the remaining fields unset.
    BaseFragment_MembersInjector.injectViewModel((BasePasswordRecoveryPageFragment) instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo((BasePasswordRecoveryPageFragment) instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager((BasePasswordRecoveryPageFragment) instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter((BasePasswordRecoveryPageFragment) instance, routerProvider.get());
    // Uses the base page injector's public setters instead of assigning the inherited fields here,
    // so how those fields are written is defined in one place.
    BasePasswordRecoveryPageFragment_MembersInjector.injectIntentHandler(instance, intentHandlerProvider.get());
    BasePasswordRecoveryPageFragment_MembersInjector.injectRxScopeProvider(instance, rxScopeProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Writes the field directly, so analyticsController must be accessible from this package; a null
   * controller is stored without any check.
   */
  @InjectedFieldSignature("com.meldalor.passwordrecovery.impl.fon.ui.view.PasswordRecoveryCreateProcessFragment.analyticsController")
  public static void injectAnalyticsController(PasswordRecoveryCreateProcessFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
