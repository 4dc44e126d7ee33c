/*
 * Builds PasswordRecoverySendCodeViewModel objects from seventeen dependencies, each supplied
 * through a javax.inject Provider. The constructor and create only keep the providers. Each get
 * call resolves all seventeen, in field order, and passes the results by position through
 * newInstance to the view model constructor. Eleven dependency types are shared with the main
 * screen's view model factory: SavedStateHandle, router, scopes, screen-view, process-state and
 * error-event use cases, saved recovery type, cancel, analytics, clear-existing and event mapper.
 * Most of those eleven sit at different positions in the two parameter lists, so arguments cannot
 * be copied between the two factories by position.
 */
package com.solrerix.ui.password_recovery.impl.sendcode;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.domain.analytics.api.ISendScreenViewEventUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessErrorEventUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessStateUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetResendCountdownUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedLoginUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryResendCodeUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySendCodeUC;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.footer.api.IFooterVMDelegate;
import com.solrerix.ui.password_recovery.impl.common.ui.mapper.PasswordRecoveryEventMapper;
import com.solrerix.ui.password_recovery.impl.common.ui.mapper.TimerStateMapper;
import com.meldalor.analytics.api.domain.controller.IAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the final provider fields, so one factory can serve many requests. Each
 * request resolves all seventeen providers again.
 */
public final class PasswordRecoverySendCodeViewModel_Factory implements Factory<PasswordRecoverySendCodeViewModel> {
  /**
   * The field order matches both the constructor parameters and the newInstance parameters.
   * Keeping all three in step makes get a straight positional pass-through.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  private final Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider;

  private final Provider<IPasswordRecoveryGetProcessStateUC> getProcessStateUCProvider;

  private final Provider<IPasswordRecoveryGetProcessErrorEventUC> getProcessErrorEventUCProvider;

  private final Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider;

  private final Provider<IPasswordRecoveryGetSavedLoginUC> getSavedLoginUCProvider;

  /**
   * This dependency is a concrete class rather than an interface, so the provider hands out that
   * exact class or a subclass of it.
   */
  private final Provider<TimerStateMapper> timerStateMapperProvider;

  private final Provider<IPasswordRecoveryGetResendCountdownUC> getResendCountdownUCProvider;

  private final Provider<IPasswordRecoveryResendCodeUC> resendCodeUCProvider;

  private final Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider;

  private final Provider<IPasswordRecoverySendCodeUC> sendCodeUCProvider;

  /**
   * The footer delegate is resolved per get call like every other dependency. Whether two view
   * models share one delegate depends only on this provider.
   */
  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider;

  private final Provider<PasswordRecoveryEventMapper> processEventMapperProvider;

  /**
   * Stores all seventeen references without calling any of them. A null provider passes unnoticed
   * here and fails with a NullPointerException only when get dereferences it.
   */
  public PasswordRecoverySendCodeViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoveryGetProcessStateUC> getProcessStateUCProvider,
      Provider<IPasswordRecoveryGetProcessErrorEventUC> getProcessErrorEventUCProvider,
      Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider,
      Provider<IPasswordRecoveryGetSavedLoginUC> getSavedLoginUCProvider,
      Provider<TimerStateMapper> timerStateMapperProvider,
      Provider<IPasswordRecoveryGetResendCountdownUC> getResendCountdownUCProvider,
      Provider<IPasswordRecoveryResendCodeUC> resendCodeUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider,
      Provider<IPasswordRecoverySendCodeUC> sendCodeUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<PasswordRecoveryEventMapper> processEventMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.sendScreenViewEventUCProvider = sendScreenViewEventUCProvider;
    this.getProcessStateUCProvider = getProcessStateUCProvider;
    this.getProcessErrorEventUCProvider = getProcessErrorEventUCProvider;
    this.getSavedRecoveryTypeUCProvider = getSavedRecoveryTypeUCProvider;
    this.getSavedLoginUCProvider = getSavedLoginUCProvider;
    this.timerStateMapperProvider = timerStateMapperProvider;
    this.getResendCountdownUCProvider = getResendCountdownUCProvider;
    this.resendCodeUCProvider = resendCodeUCProvider;
    this.cancelProcessUCProvider = cancelProcessUCProvider;
    this.sendCodeUCProvider = sendCodeUCProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.clearExistingProcessUCProvider = clearExistingProcessUCProvider;
    this.processEventMapperProvider = processEventMapperProvider;
  }

  /**
   * Implements Factory, so code holding only the factory obtains each send-code view model through
   * this method.
   */
  @Override
  public PasswordRecoverySendCodeViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in field order. If one
    // throws, for example the fifth, providers six to seventeen are never called and no view model
    // is returned. Nothing is cached, so repeated calls build separate view models, each with
    // freshly requested dependencies.
    return newInstance(savedStateHandleProvider.get(), routerProvider.get(), scopesProvider.get(), sendScreenViewEventUCProvider.get(), getProcessStateUCProvider.get(), getProcessErrorEventUCProvider.get(), getSavedRecoveryTypeUCProvider.get(), getSavedLoginUCProvider.get(), timerStateMapperProvider.get(), getResendCountdownUCProvider.get(), resendCodeUCProvider.get(), cancelProcessUCProvider.get(), sendCodeUCProvider.get(), footerVMDelegateProvider.get(), analyticsControllerProvider.get(), clearExistingProcessUCProvider.get(), processEventMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks and returns a new factory on every
   * call.
   */
  public static PasswordRecoverySendCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoveryGetProcessStateUC> getProcessStateUCProvider,
      Provider<IPasswordRecoveryGetProcessErrorEventUC> getProcessErrorEventUCProvider,
      Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider,
      Provider<IPasswordRecoveryGetSavedLoginUC> getSavedLoginUCProvider,
      Provider<TimerStateMapper> timerStateMapperProvider,
      Provider<IPasswordRecoveryGetResendCountdownUC> getResendCountdownUCProvider,
      Provider<IPasswordRecoveryResendCodeUC> resendCodeUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider,
      Provider<IPasswordRecoverySendCodeUC> sendCodeUCProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<PasswordRecoveryEventMapper> processEventMapperProvider) {
    return new PasswordRecoverySendCodeViewModel_Factory(savedStateHandleProvider, routerProvider, scopesProvider, sendScreenViewEventUCProvider, getProcessStateUCProvider, getProcessErrorEventUCProvider, getSavedRecoveryTypeUCProvider, getSavedLoginUCProvider, timerStateMapperProvider, getResendCountdownUCProvider, resendCodeUCProvider, cancelProcessUCProvider, sendCodeUCProvider, footerVMDelegateProvider, analyticsControllerProvider, clearExistingProcessUCProvider, processEventMapperProvider);
  }

  /**
   * Builds the view model from already resolved values without touching any provider. get
   * delegates here, so both paths produce identical construction. The parameter order must follow
   * the view model constructor exactly.
   */
  public static PasswordRecoverySendCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      IRouterV2 router, ViewModelScopes scopes, ISendScreenViewEventUC sendScreenViewEventUC,
      IPasswordRecoveryGetProcessStateUC getProcessStateUC,
      IPasswordRecoveryGetProcessErrorEventUC getProcessErrorEventUC,
      IPasswordRecoveryGetSavedRecoveryTypeUC getSavedRecoveryTypeUC,
      IPasswordRecoveryGetSavedLoginUC getSavedLoginUC, TimerStateMapper timerStateMapper,
      IPasswordRecoveryGetResendCountdownUC getResendCountdownUC,
      IPasswordRecoveryResendCodeUC resendCodeUC,
      IPasswordRecoveryCancelProcessUC cancelProcessUC, IPasswordRecoverySendCodeUC sendCodeUC,
      IFooterVMDelegate footerVMDelegate, IAnalyticsController analyticsController,
      IPasswordRecoveryClearExistingProcessUC clearExistingProcessUC,
      PasswordRecoveryEventMapper processEventMapper) {
    // Forwards all seventeen values unchanged and performs no null or validation checks. Any such
    // checks happen inside the view model constructor.
    return new PasswordRecoverySendCodeViewModel(savedStateHandle, router, scopes, sendScreenViewEventUC, getProcessStateUC, getProcessErrorEventUC, getSavedRecoveryTypeUC, getSavedLoginUC, timerStateMapper, getResendCountdownUC, resendCodeUC, cancelProcessUC, sendCodeUC, footerVMDelegate, analyticsController, clearExistingProcessUC, processEventMapper);
  }
}
