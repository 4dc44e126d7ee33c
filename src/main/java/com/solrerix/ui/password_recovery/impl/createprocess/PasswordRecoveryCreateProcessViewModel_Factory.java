/*
 * Dagger factory that builds PasswordRecoveryCreateProcessViewModel from fourteen dependencies.
 * The constructor, or create, captures one Provider per dependency without resolving any. Each get
 * call then pulls a value from every provider and passes them, in a fixed order, to newInstance,
 * which calls the ViewModel constructor. newInstance can also be called on its own with values
 * already in hand, with no providers involved. Nothing is cached here, so every get yields a new
 * ViewModel, and whether its dependencies are shared depends only on how each binding is scoped.
 */
package com.solrerix.ui.password_recovery.impl.createprocess;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.domain.analytics.api.ISendScreenViewEventUC;
import com.solrerix.domain.core.config.api.IGetAppConfigUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCreateProcessWithCaptchaUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetCaptchaUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetHelpUC;
import com.solrerix.ui.core.common.formatter.IUrlFormatter;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.footer.api.IFooterVMDelegate;
import com.meldalor.analytics.api.domain.controller.IAnalyticsController;
import com.meldalor.core.config.api.domain.IAppFeatures;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryCreateProcessViewModel_Factory implements Factory<PasswordRecoveryCreateProcessViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the ViewModel constructor's first argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  private final Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider;

  /**
   * Holds the IPasswordRecoveryGetCaptchaUC binding; the ViewModel receives it as fetchCaptchaUC.
   */
  private final Provider<IPasswordRecoveryGetCaptchaUC> fetchCaptchaUCProvider;

  private final Provider<IPasswordRecoveryGetHelpUC> getHelpUCProvider;

  private final Provider<IUrlFormatter> urlFormatterProvider;

  private final Provider<IGetAppConfigUC> appConfigUCProvider;

  /**
   * The create-with-captcha, clear-existing and cancel process use cases each come from their own
   * provider and reach the ViewModel as separate arguments.
   */
  private final Provider<IPasswordRecoveryCreateProcessWithCaptchaUC> createProcessWithCaptchaUCProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider;

  private final Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  /**
   * Only assigns the fourteen providers, so building the factory is cheap and creates no
   * dependency until get is called.
   */
  public PasswordRecoveryCreateProcessViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoveryGetCaptchaUC> fetchCaptchaUCProvider,
      Provider<IPasswordRecoveryGetHelpUC> getHelpUCProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<IGetAppConfigUC> appConfigUCProvider,
      Provider<IPasswordRecoveryCreateProcessWithCaptchaUC> createProcessWithCaptchaUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.sendScreenViewEventUCProvider = sendScreenViewEventUCProvider;
    this.fetchCaptchaUCProvider = fetchCaptchaUCProvider;
    this.getHelpUCProvider = getHelpUCProvider;
    this.urlFormatterProvider = urlFormatterProvider;
    this.appConfigUCProvider = appConfigUCProvider;
    this.createProcessWithCaptchaUCProvider = createProcessWithCaptchaUCProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.clearExistingProcessUCProvider = clearExistingProcessUCProvider;
    this.cancelProcessUCProvider = cancelProcessUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public PasswordRecoveryCreateProcessViewModel get() {
    // Each call resolves every provider exactly once, in field order, and builds a fresh
    // ViewModel. For example, two get calls on the same factory give two distinct ViewModels, even
    // if an unscoped binding also hands each one its own router instance. The argument order
    // matches the newInstance parameter list one to one.
    return newInstance(savedStateHandleProvider.get(), routerProvider.get(), scopesProvider.get(), sendScreenViewEventUCProvider.get(), fetchCaptchaUCProvider.get(), getHelpUCProvider.get(), urlFormatterProvider.get(), appConfigUCProvider.get(), createProcessWithCaptchaUCProvider.get(), footerVMDelegateProvider.get(), analyticsControllerProvider.get(), clearExistingProcessUCProvider.get(), cancelProcessUCProvider.get(), appFeaturesProvider.get());
  }

  /**
   * Static wiring entry. Unlike the mapper factories it cannot return a shared singleton, because
   * each instance captures its own set of providers.
   */
  public static PasswordRecoveryCreateProcessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoveryGetCaptchaUC> fetchCaptchaUCProvider,
      Provider<IPasswordRecoveryGetHelpUC> getHelpUCProvider,
      Provider<IUrlFormatter> urlFormatterProvider,
      Provider<IGetAppConfigUC> appConfigUCProvider,
      Provider<IPasswordRecoveryCreateProcessWithCaptchaUC> createProcessWithCaptchaUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new PasswordRecoveryCreateProcessViewModel_Factory(savedStateHandleProvider, routerProvider, scopesProvider, sendScreenViewEventUCProvider, fetchCaptchaUCProvider, getHelpUCProvider, urlFormatterProvider, appConfigUCProvider, createProcessWithCaptchaUCProvider, footerVMDelegateProvider, analyticsControllerProvider, clearExistingProcessUCProvider, cancelProcessUCProvider, appFeaturesProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the ViewModel directly, skipping
   * providers entirely.
   */
  public static PasswordRecoveryCreateProcessViewModel newInstance(SavedStateHandle savedStateHandle,
      IRouterV2 router, ViewModelScopes scopes, ISendScreenViewEventUC sendScreenViewEventUC,
      IPasswordRecoveryGetCaptchaUC fetchCaptchaUC, IPasswordRecoveryGetHelpUC getHelpUC,
      IUrlFormatter urlFormatter, IGetAppConfigUC appConfigUC,
      IPasswordRecoveryCreateProcessWithCaptchaUC createProcessWithCaptchaUC,
      IFooterVMDelegate footerVMDelegate, IAnalyticsController analyticsController,
      IPasswordRecoveryClearExistingProcessUC clearExistingProcessUC,
      IPasswordRecoveryCancelProcessUC cancelProcessUC, IAppFeatures appFeatures) {
    return new PasswordRecoveryCreateProcessViewModel(savedStateHandle, router, scopes, sendScreenViewEventUC, fetchCaptchaUC, getHelpUC, urlFormatter, appConfigUC, createProcessWithCaptchaUC, footerVMDelegate, analyticsController, clearExistingProcessUC, cancelProcessUC, appFeatures);
  }
}
