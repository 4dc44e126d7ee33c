/*
 * Builds PinCodeSetupViewModel instances from six providers: the saved state handle, schedulers,
 * scopes, the PIN code provider, the session restriction use case and the session updater. The
 * constructor and create only store the providers. get pulls one value from each provider and
 * passes them to newInstance, which calls the view model constructor in the same parameter order.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.pinsettings.api.domain.provider.IPinCodeProvider;
import com.meldalor.responsiblegaming.api.domain.usecase.ISessionRestrictionUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinCodeSetupViewModel_Factory implements Factory<PinCodeSetupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<IPinCodeProvider> pinCodeProvider;

  private final Provider<ISessionRestrictionUC> sessionRestrictionUCProvider;

  /**
   * Takes only the Updater nested type of ISessionController, while the lock view model factory
   * also takes a Watcher.
   */
  private final Provider<ISessionController.Updater> sessionUpdaterProvider;

  public PinCodeSetupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionUCProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.schedulerProvider = schedulerProvider;
    this.scopesProvider = scopesProvider;
    this.pinCodeProvider = pinCodeProvider;
    this.sessionRestrictionUCProvider = sessionRestrictionUCProvider;
    this.sessionUpdaterProvider = sessionUpdaterProvider;
  }

  @Override
  public PinCodeSetupViewModel get() {
    // Each get call asks all six providers anew, left to right in argument order; whether objects
    // are shared across calls depends on how those bindings are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), schedulerProvider.get(), scopesProvider.get(), pinCodeProvider.get(), sessionRestrictionUCProvider.get(), sessionUpdaterProvider.get());
  }

  public static PinCodeSetupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<IScopesProvider> scopesProvider,
      Provider<IPinCodeProvider> pinCodeProvider,
      Provider<ISessionRestrictionUC> sessionRestrictionUCProvider,
      Provider<ISessionController.Updater> sessionUpdaterProvider) {
    return new PinCodeSetupViewModel_Factory(savedStateHandleProvider, schedulerProvider, scopesProvider, pinCodeProvider, sessionRestrictionUCProvider, sessionUpdaterProvider);
  }

  /**
   * This static entry skips the providers so callers can pass objects they already hold; the
   * arguments go to the constructor by position.
   */
  public static PinCodeSetupViewModel newInstance(SavedStateHandle savedStateHandle,
      ISchedulerProvider schedulerProvider, IScopesProvider scopesProvider,
      IPinCodeProvider pinCodeProvider, ISessionRestrictionUC sessionRestrictionUC,
      ISessionController.Updater sessionUpdater) {
    return new PinCodeSetupViewModel(savedStateHandle, schedulerProvider, scopesProvider, pinCodeProvider, sessionRestrictionUC, sessionUpdater);
  }
}
