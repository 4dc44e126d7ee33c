/*
 * Builds PinSettingsViewModel instances from seven providers: saved state, schedulers, scopes, the
 * PIN code provider, the biometric delegate, app meta info and a footer delegate. Only the
 * providers are stored, so the factory holds no other state. get resolves each provider, and
 * newInstance passes the values to the view model constructor in parameter order.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.footer.api.ui.IFooterVMDelegate;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinSettingsViewModel_Factory implements Factory<PinSettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  /**
   * This is the same IBiometricVMDelegate type that the lock view model factory takes, so both
   * view models can receive the delegate from one binding.
   */
  private final Provider<IBiometricVMDelegate> biometricVMDelegateProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  /**
   * IFooterVMDelegate comes from the footer module's API; unlike the setup and lock factories,
   * this factory uses no session controller types.
   */
  private final Provider<IFooterVMDelegate> footerVMDelegateProvider;

  public PinSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<IBiometricVMDelegate> biometricVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.biometricVMDelegateProvider = biometricVMDelegateProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
    this.footerVMDelegateProvider = footerVMDelegateProvider;
  }

  @Override
  public PinSettingsViewModel get() {
    // Makes one lookup per provider on every call, in left-to-right order; nothing is cached, so
    // whether repeated get calls share dependencies depends on how those bindings are scoped.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), scopesProvider.get(), pinCodeProvider.get(), biometricVMDelegateProvider.get(), appMetaInfoProvider.get(), footerVMDelegateProvider.get());
  }

  public static PinSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<IBiometricVMDelegate> biometricVMDelegateProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider,
      Provider<IFooterVMDelegate> footerVMDelegateProvider) {
    return new PinSettingsViewModel_Factory(savedStateHandleProvider, schedulerProvider, scopesProvider, pinCodeProvider, biometricVMDelegateProvider, appMetaInfoProvider, footerVMDelegateProvider);
  }

  /**
   * Lets callers build the view model from objects already in hand, without any providers.
   */
  public static PinSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      IPinCodeProvider pinCodeProvider, IBiometricVMDelegate biometricVMDelegate,
      IAppMetaInfo appMetaInfo, IFooterVMDelegate footerVMDelegate) {
    return new PinSettingsViewModel(savedStateHandle, schedulerProvider, scopesProvider, pinCodeProvider, biometricVMDelegate, appMetaInfo, footerVMDelegate);
  }
}
