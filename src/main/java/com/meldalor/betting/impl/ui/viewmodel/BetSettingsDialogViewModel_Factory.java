/*
 * Builds BetSettingsDialogViewModel instances from five Providers, including the SavedStateHandle.
 * create only stores the providers. get() resolves all five and forwards them to newInstance,
 * which calls the constructor. Every get() therefore produces a distinct view model. The
 * SavedStateHandle comes from its own provider like any other argument, so this factory does not
 * decide which saved state a particular view model receives.
 */
package com.meldalor.betting.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.betting.impl.ui.delegate.IBetSettingsVMDelegate;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BetSettingsDialogViewModel_Factory implements Factory<BetSettingsDialogViewModel> {
  // Resolved on each get() alongside the other providers; the factory keeps no handle of its own
  // between calls.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IBetSettingsVMDelegate> betSettingsVMDelegateProvider;

  private final Provider<ISignUpVMDelegate> signUpVMDelegateProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  // Stores the providers unchecked; a null one fails only when get() dereferences it.
  public BetSettingsDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IBetSettingsVMDelegate> betSettingsVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.betSettingsVMDelegateProvider = betSettingsVMDelegateProvider;
    this.signUpVMDelegateProvider = signUpVMDelegateProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
  }

  // Resolves the five providers in constructor order and builds a new view model; no instance is
  // cached between calls.
  @Override
  public BetSettingsDialogViewModel get() {
    return newInstance(savedStateHandleProvider.get(), betSettingsVMDelegateProvider.get(), signUpVMDelegateProvider.get(), scopesProvider.get(), schedulersProvider.get());
  }

  // Static equivalent of the constructor whose parameter order mirrors it, as arguments pass
  // through positionally.
  public static BetSettingsDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IBetSettingsVMDelegate> betSettingsVMDelegateProvider,
      Provider<ISignUpVMDelegate> signUpVMDelegateProvider, Provider<IScopesProvider> scopesProvider,
      Provider<ISchedulerProvider> schedulersProvider) {
    return new BetSettingsDialogViewModel_Factory(savedStateHandleProvider, betSettingsVMDelegateProvider, signUpVMDelegateProvider, scopesProvider, schedulersProvider);
  }

  // Lets callers that already hold resolved dependencies build the view model directly, bypassing
  // the providers.
  public static BetSettingsDialogViewModel newInstance(SavedStateHandle savedStateHandle,
      IBetSettingsVMDelegate betSettingsVMDelegate, ISignUpVMDelegate signUpVMDelegate,
      IScopesProvider scopesProvider, ISchedulerProvider schedulersProvider) {
    return new BetSettingsDialogViewModel(savedStateHandle, betSettingsVMDelegate, signUpVMDelegate, scopesProvider, schedulersProvider);
  }
}
