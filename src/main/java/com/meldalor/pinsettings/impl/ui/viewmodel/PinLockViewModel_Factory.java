/*
 * Builds PinLockViewModel instances from nine providers, the widest set among these view model
 * factories. Besides the saved state, schedulers, scopes, PIN code provider and session
 * restriction use case, it needs a session watcher and updater, the PIN-entered agent and the
 * biometric delegate. The constructor and create only store the providers, and get resolves them
 * and forwards the values through newInstance to the view model constructor.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.pinsettings.api.domain.agent.IPinWasEnteredAgent;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate;
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockViewModel_Factory implements Factory<PinLockViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<ISessionRestrictionUC> sessionRestrictionUCProvider;

  /**
   * Watcher and Updater are separate nested types of ISessionController held by separate
   * providers, so one can be bound independently of the other.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  /**
   * The field name differs from its type: it holds IPinWasEnteredAgent, the same type that
   * PinCodeProvider_Factory also injects.
   */
  private final Provider<IPinWasEnteredAgent> pinCodeAgentProvider;

  /**
   * Typed by the IBiometricVMDelegate interface, while BiometricVMDelegate_Factory builds the
   * concrete BiometricVMDelegate.
   */
  private final Provider<IBiometricVMDelegate> biometricVMDelegateProvider;

  public PinLockViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IPinWasEnteredAgent> pinCodeAgentProvider,
      Provider<IBiometricVMDelegate> biometricVMDelegateProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.sessionRestrictionUCProvider = sessionRestrictionUCProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
    this.pinCodeAgentProvider = pinCodeAgentProvider;
    this.biometricVMDelegateProvider = biometricVMDelegateProvider;
  }

  @Override
  public PinLockViewModel get() {
    // Makes nine provider lookups per call, evaluated left to right; if any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), scopesProvider.get(), pinCodeProvider.get(), sessionRestrictionUCProvider.get(), sessionWatcherProvider.get(), sessionUpdaterProvider.get(), pinCodeAgentProvider.get(), biometricVMDelegateProvider.get());
  }

  /**
   * Takes the same parameters as the constructor, so callers can build the factory through a
   * static method.
   */
  public static PinLockViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionUCProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider,
      Provider<IPinWasEnteredAgent> pinCodeAgentProvider,
      Provider<IBiometricVMDelegate> biometricVMDelegateProvider) {
    return new PinLockViewModel_Factory(savedStateHandleProvider, schedulerProvider, scopesProvider, pinCodeProvider, sessionRestrictionUCProvider, sessionWatcherProvider, sessionUpdaterProvider, pinCodeAgentProvider, biometricVMDelegateProvider);
  }

  /**
   * This static path serves callers that already hold all nine objects; no provider is involved,
   * and the values go to the constructor in exactly this order.
   */
  public static PinLockViewModel newInstance(SavedStateHandle savedStateHandle,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      IPinCodeProvider pinCodeProvider, ISessionRestrictionUC sessionRestrictionUC,
      ISessionController.Watcher sessionWatcher, ISessionController.Updater sessionUpdater,
      IPinWasEnteredAgent pinCodeAgent, IBiometricVMDelegate biometricVMDelegate) {
    return new PinLockViewModel(savedStateHandle, schedulerProvider, scopesProvider, pinCodeProvider, sessionRestrictionUC, sessionWatcher, sessionUpdater, pinCodeAgent, biometricVMDelegate);
  }
}
