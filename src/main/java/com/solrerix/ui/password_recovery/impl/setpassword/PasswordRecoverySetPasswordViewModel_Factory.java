/*
 * Builds the set-password view model for Dagger from eleven Providers: the saved-state handle, the
 * router, the scopes, analytics, the footer delegate and the password-recovery use cases.
 * Construction has two steps. First, create or the constructor stores the Providers. Then get
 * resolves each Provider and passes the values to newInstance, which calls the view model
 * constructor. The argument order in get, in newInstance and in the constructor call must stay in
 * step across all three.
 */
package com.solrerix.ui.password_recovery.impl.setpassword;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.domain.analytics.api.ISendScreenViewEventUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCheckIsCompletedUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySetPasswordUC;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.footer.api.IFooterVMDelegate;
import com.meldalor.analytics.api.domain.controller.IAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoverySetPasswordViewModel_Factory implements Factory<PasswordRecoverySetPasswordViewModel> {
  /**
   * Each field holds a Provider, not a value, so no dependency is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The router here is IRouterV2, a different type from the IRouter that the fragment receives.
   */
  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  private final Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider;

  private final Provider<IPasswordRecoverySetPasswordUC> setPasswordUCProvider;

  private final Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider;

  private final Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider;

  private final Provider<IPasswordRecoveryCheckIsCompletedUC> checkIsCompletedUCProvider;

  /**
   * Stores the Providers without calling them, and makes no null checks.
   */
  public PasswordRecoverySetPasswordViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IRouterV2> routerProvider, Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoverySetPasswordUC> setPasswordUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<IPasswordRecoveryCheckIsCompletedUC> checkIsCompletedUCProvider) {
    // The fields are final, so a factory's Providers never change after construction.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.sendScreenViewEventUCProvider = sendScreenViewEventUCProvider;
    this.setPasswordUCProvider = setPasswordUCProvider;
    this.cancelProcessUCProvider = cancelProcessUCProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.getSavedRecoveryTypeUCProvider = getSavedRecoveryTypeUCProvider;
    this.clearExistingProcessUCProvider = clearExistingProcessUCProvider;
    this.checkIsCompletedUCProvider = checkIsCompletedUCProvider;
  }

  /**
   * Implements Factory, so Dagger obtains view models by calling this method.
   */
  @Override
  public PasswordRecoverySetPasswordViewModel get() {
    // Calls get on all eleven Providers, left to right in field order, on every call. Each view
    // model therefore gets freshly resolved dependencies, unless a Provider is scoped to return
    // one shared instance.
    return newInstance(savedStateHandleProvider.get(), routerProvider.get(), scopesProvider.get(), sendScreenViewEventUCProvider.get(), setPasswordUCProvider.get(), cancelProcessUCProvider.get(), footerVMDelegateProvider.get(), analyticsControllerProvider.get(), getSavedRecoveryTypeUCProvider.get(), clearExistingProcessUCProvider.get(), checkIsCompletedUCProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters. Each call makes a new factory,
   * unlike the key factories, which share one instance.
   */
  public static PasswordRecoverySetPasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IRouterV2> routerProvider, Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoverySetPasswordUC> setPasswordUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<IPasswordRecoveryCheckIsCompletedUC> checkIsCompletedUCProvider) {
    return new PasswordRecoverySetPasswordViewModel_Factory(savedStateHandleProvider, routerProvider, scopesProvider, sendScreenViewEventUCProvider, setPasswordUCProvider, cancelProcessUCProvider, footerVMDelegateProvider, analyticsControllerProvider, getSavedRecoveryTypeUCProvider, clearExistingProcessUCProvider, checkIsCompletedUCProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that has them can build the view model
   * directly without any Providers.
   */
  public static PasswordRecoverySetPasswordViewModel newInstance(
      SavedStateHandle savedStateHandle, IRouterV2 router, ViewModelScopes scopes,
      ISendScreenViewEventUC sendScreenViewEventUC, IPasswordRecoverySetPasswordUC setPasswordUC,
      IPasswordRecoveryCancelProcessUC cancelProcessUC, IFooterVMDelegate footerVMDelegate,
      IAnalyticsController analyticsController,
      IPasswordRecoveryGetSavedRecoveryTypeUC getSavedRecoveryTypeUC,
      IPasswordRecoveryClearExistingProcessUC clearExistingProcessUC,
      IPasswordRecoveryCheckIsCompletedUC checkIsCompletedUC) {
    // Passes the eleven arguments to the view model constructor unchanged and in the order
    // received.
    return new PasswordRecoverySetPasswordViewModel(savedStateHandle, router, scopes, sendScreenViewEventUC, setPasswordUC, cancelProcessUC, footerVMDelegate, analyticsController, getSavedRecoveryTypeUC, clearExistingProcessUC, checkIsCompletedUC);
  }
}
