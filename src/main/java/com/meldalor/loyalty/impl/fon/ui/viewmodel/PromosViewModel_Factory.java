package com.meldalor.loyalty.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.api.data.RuntimeData;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromosViewModel_Factory implements Factory<PromosViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is looked up until get() runs, and
   * each get() asks every provider again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  private final Provider<RuntimeData> runtimeDataProvider;

  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  /**
   * Only stores the providers without calling any of them, so a null provider is not rejected here
   * and would surface as a NullPointerException at the first get().
   */
  public PromosViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<RuntimeData> runtimeDataProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public PromosViewModel get() {
    // Resolves all six providers in parameter order and always builds a new view model, so two
    // get() calls yield two distinct PromosViewModel objects even when the providers hand back
    // shared dependencies.
    return newInstance(savedStateHandleProvider.get(), scopesProvider.get(), schedulersProvider.get(), loyaltyControllerProvider.get(), runtimeDataProvider.get(), footerVMDelegateProvider.get());
  }

  public static PromosViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider,
      Provider<RuntimeData> runtimeDataProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new PromosViewModel_Factory(savedStateHandleProvider, scopesProvider, schedulersProvider, loyaltyControllerProvider, runtimeDataProvider, footerVMDelegateProvider);
  }

  public static PromosViewModel newInstance(SavedStateHandle savedStateHandle,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider,
      ILoyaltyController loyaltyController, RuntimeData runtimeData,
      IFooterVMDelegate footerVMDelegate) {
    // Arguments follow the PromosViewModel constructor's parameter order; if that constructor
    // changes, this call, get(), create() and the fields must change together.
    return new PromosViewModel(savedStateHandle, scopesProvider, schedulersProvider, loyaltyController, runtimeData, footerVMDelegate);
  }
}
