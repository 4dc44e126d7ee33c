/*
 * Fills a PasswordRecoveryOrchestratorFragment's injected fields from six providers. A component
 * builds the injector through create and then calls injectMembers on each fragment instance. That
 * method pulls one value from each provider and writes it in. It sets the four fields the fragment
 * inherits from its base fragment first, through BaseFragment_MembersInjector, and then the two it
 * declares itself, through the static helpers below.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator;

import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.impl.fon.ui.fragment.deprecated.BaseFragment_MembersInjector;
import com.meldalor.navigation.api.IRouter;
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one injector can serve any number of fragments, and
 * every injectMembers call asks each provider anew.
 */
public final class PasswordRecoveryOrchestratorFragment_MembersInjector implements MembersInjector<PasswordRecoveryOrchestratorFragment> {
  private final Provider<IPasswordRecoveryOrchestratorViewModel> viewModelProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  private final Provider<IRouter> routerProvider;

  /**
   * Supplies the dispatcher stored in the fragment's androidInjector field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  public PasswordRecoveryOrchestratorFragment_MembersInjector(
      Provider<IPasswordRecoveryOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.routerProvider = routerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
  }

  /**
   * Static entry point for a component. It only wraps the providers, and no provider is read until
   * injectMembers runs.
   */
  public static MembersInjector<PasswordRecoveryOrchestratorFragment> create(
      Provider<IPasswordRecoveryOrchestratorViewModel> viewModelProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider, Provider<IThemeManager> themeManagerProvider,
      Provider<IRouter> routerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IAnalyticsController> analyticsControllerProvider) {
    return new PasswordRecoveryOrchestratorFragment_MembersInjector(viewModelProvider, appMetaInfoProvider, themeManagerProvider, routerProvider, androidInjectorProvider, analyticsControllerProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryOrchestratorFragment instance) {
    // Inherited fields go first and are written by the base class's own helpers, so this fragment
    // reuses the base type's injection code instead of setting those fields itself.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectAppMetaInfo(instance, appMetaInfoProvider.get());
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider.get());
    BaseFragment_MembersInjector.injectRouter(instance, routerProvider.get());
    // Fields declared on this fragment itself come last, after every base field is set.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
  }

  /**
   * Names the fragment field this helper writes, so the injection tooling can match the helper to
   * that field.
   */
  @InjectedFieldSignature("com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment.androidInjector")
  public static void injectAndroidInjector(PasswordRecoveryOrchestratorFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Assigns the field directly, which requires the field to be visible from this package and not
    // private.
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment.analyticsController")
  public static void injectAnalyticsController(PasswordRecoveryOrchestratorFragment instance,
      IAnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }
}
