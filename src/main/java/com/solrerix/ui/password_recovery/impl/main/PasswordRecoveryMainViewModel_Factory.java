/*
 * Builds PasswordRecoveryMainViewModel objects from twelve dependencies, each supplied through a
 * javax.inject Provider. Building the factory, whether by the constructor or by create, only
 * stores the providers and resolves nothing. Each get call asks every provider for one value, in
 * the order the fields are declared. It then hands those values to newInstance, which passes them
 * by position to the view model constructor. The factory keeps no instance of its own, so any
 * sharing of dependencies between view models comes from how each Provider behaves, not from this
 * class.
 */
package com.solrerix.ui.password_recovery.impl.main;

import androidx.lifecycle.SavedStateHandle;

import com.solrerix.domain.analytics.api.ISendScreenViewEventUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessErrorEventUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessStateUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC;
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryUpdateProcessStateUC;
import com.solrerix.ui.core.mvvm.ViewModelScopes;
import com.solrerix.ui.core.routing.IRouterV2;
import com.solrerix.ui.password_recovery.impl.common.ui.mapper.PasswordRecoveryEventMapper;
import com.meldalor.analytics.api.domain.controller.IAnalyticsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stateless apart from its final provider fields, so one factory can be asked for any number of
 * view models. Each request repeats the full resolution of all twelve providers.
 */
public final class PasswordRecoveryMainViewModel_Factory implements Factory<PasswordRecoveryMainViewModel> {
  /**
   * Every provider field is final and assigned once in the constructor, so the dependency sources
   * cannot be swapped after the factory exists.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IRouterV2> routerProvider;

  private final Provider<ViewModelScopes> scopesProvider;

  private final Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider;

  private final Provider<IPasswordRecoveryUpdateProcessStateUC> updateProcessUCProvider;

  private final Provider<IPasswordRecoveryGetProcessStateUC> getProcessStateUCProvider;

  private final Provider<IPasswordRecoveryGetProcessErrorEventUC> getProcessErrorEventUCProvider;

  private final Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider;

  private final Provider<PasswordRecoveryEventMapper> processEventMapperProvider;

  private final Provider<IAnalyticsController> analyticsControllerProvider;

  private final Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider;

  private final Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider;

  /**
   * Only stores the references and calls no provider. A null provider is therefore not caught
   * here: it surfaces as a NullPointerException the first time get dereferences it.
   */
  public PasswordRecoveryMainViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoveryUpdateProcessStateUC> updateProcessUCProvider,
      Provider<IPasswordRecoveryGetProcessStateUC> getProcessStateUCProvider,
      Provider<IPasswordRecoveryGetProcessErrorEventUC> getProcessErrorEventUCProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<PasswordRecoveryEventMapper> processEventMapperProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.routerProvider = routerProvider;
    this.scopesProvider = scopesProvider;
    this.sendScreenViewEventUCProvider = sendScreenViewEventUCProvider;
    this.updateProcessUCProvider = updateProcessUCProvider;
    this.getProcessStateUCProvider = getProcessStateUCProvider;
    this.getProcessErrorEventUCProvider = getProcessErrorEventUCProvider;
    this.clearExistingProcessUCProvider = clearExistingProcessUCProvider;
    this.processEventMapperProvider = processEventMapperProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.getSavedRecoveryTypeUCProvider = getSavedRecoveryTypeUCProvider;
    this.cancelProcessUCProvider = cancelProcessUCProvider;
  }

  /**
   * Implements Factory, so callers that hold only the factory obtain a view model through this
   * method.
   */
  @Override
  public PasswordRecoveryMainViewModel get() {
    // Java evaluates these arguments left to right, so providers are queried in this order. If one
    // throws, the providers after it are never called and no view model is built. Nothing is
    // cached, so two get calls produce two distinct view models.
    return newInstance(savedStateHandleProvider.get(), routerProvider.get(), scopesProvider.get(), sendScreenViewEventUCProvider.get(), updateProcessUCProvider.get(), getProcessStateUCProvider.get(), getProcessErrorEventUCProvider.get(), clearExistingProcessUCProvider.get(), processEventMapperProvider.get(), analyticsControllerProvider.get(), getSavedRecoveryTypeUCProvider.get(), cancelProcessUCProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks and returns a new factory on every
   * call, even for identical providers.
   */
  public static PasswordRecoveryMainViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<IRouterV2> routerProvider,
      Provider<ViewModelScopes> scopesProvider,
      Provider<ISendScreenViewEventUC> sendScreenViewEventUCProvider,
      Provider<IPasswordRecoveryUpdateProcessStateUC> updateProcessUCProvider,
      Provider<IPasswordRecoveryGetProcessStateUC> getProcessStateUCProvider,
      Provider<IPasswordRecoveryGetProcessErrorEventUC> getProcessErrorEventUCProvider,
      Provider<IPasswordRecoveryClearExistingProcessUC> clearExistingProcessUCProvider,
      Provider<PasswordRecoveryEventMapper> processEventMapperProvider,
      Provider<IAnalyticsController> analyticsControllerProvider,
      Provider<IPasswordRecoveryGetSavedRecoveryTypeUC> getSavedRecoveryTypeUCProvider,
      Provider<IPasswordRecoveryCancelProcessUC> cancelProcessUCProvider) {
    return new PasswordRecoveryMainViewModel_Factory(savedStateHandleProvider, routerProvider, scopesProvider, sendScreenViewEventUCProvider, updateProcessUCProvider, getProcessStateUCProvider, getProcessErrorEventUCProvider, clearExistingProcessUCProvider, processEventMapperProvider, analyticsControllerProvider, getSavedRecoveryTypeUCProvider, cancelProcessUCProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers entirely.
   * get delegates here, so a direct caller and the factory path construct the view model the same
   * way. Parameter order matches the view model constructor.
   */
  public static PasswordRecoveryMainViewModel newInstance(SavedStateHandle savedStateHandle,
      IRouterV2 router, ViewModelScopes scopes, ISendScreenViewEventUC sendScreenViewEventUC,
      IPasswordRecoveryUpdateProcessStateUC updateProcessUC,
      IPasswordRecoveryGetProcessStateUC getProcessStateUC,
      IPasswordRecoveryGetProcessErrorEventUC getProcessErrorEventUC,
      IPasswordRecoveryClearExistingProcessUC clearExistingProcessUC,
      PasswordRecoveryEventMapper processEventMapper, IAnalyticsController analyticsController,
      IPasswordRecoveryGetSavedRecoveryTypeUC getSavedRecoveryTypeUC,
      IPasswordRecoveryCancelProcessUC cancelProcessUC) {
    // Passes every argument through unchanged. Any null or validation handling happens inside the
    // view model constructor, not here.
    return new PasswordRecoveryMainViewModel(savedStateHandle, router, scopes, sendScreenViewEventUC, updateProcessUC, getProcessStateUC, getProcessErrorEventUC, clearExistingProcessUC, processEventMapper, analyticsController, getSavedRecoveryTypeUC, cancelProcessUC);
  }
}
