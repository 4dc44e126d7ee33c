/*
 * Builds a PaymentsFavSumsSettingsViewModel for Dagger by holding one Provider for each of its six
 * constructor dependencies and resolving them only when asked. The instance get() pulls a value
 * from every provider and passes the results to the static newInstance, the only place the view
 * model's constructor is called. The static create() builds the factory itself from the same six
 * providers. No state is shared between calls: each get() asks every provider again and returns a
 * new view model.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.meldalor.core.api.async.IScopesProvider;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.money.api.domain.ICurrencyFormatter;
import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsFavSumsSettingsViewModel_Factory implements Factory<PaymentsFavSumsSettingsViewModel> {
  /**
   * Each provider field is set once in the constructor and only read in get(); no value is cached
   * here, so any reuse of dependencies comes from how each provider behaves.
   */
  private final Provider<IProfileSettingsController> profileSettingsControllerProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<ICurrencyFormatter> currencyFormatterProvider;

  private final Provider<IScopesProvider> scopesProvider;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentsFavSumsSettingsViewModel_Factory(
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.profileSettingsControllerProvider = profileSettingsControllerProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.scopesProvider = scopesProvider;
    this.schedulersProvider = schedulersProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentsFavSumsSettingsViewModel get() {
    // Providers are called left to right in constructor order, so if one throws, the later
    // providers are never asked and no view model is built.
    return newInstance(profileSettingsControllerProvider.get(), profileControllerProvider.get(), currencyFormatterProvider.get(), scopesProvider.get(), schedulersProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order. It stores them
   * without resolving any, so nothing is built until get() runs.
   */
  public static PaymentsFavSumsSettingsViewModel_Factory create(
      Provider<IProfileSettingsController> profileSettingsControllerProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<ICurrencyFormatter> currencyFormatterProvider,
      Provider<IScopesProvider> scopesProvider, Provider<ISchedulerProvider> schedulersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentsFavSumsSettingsViewModel_Factory(profileSettingsControllerProvider, profileControllerProvider, currencyFormatterProvider, scopesProvider, schedulersProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, skipping the providers. The argument
   * order has to match the view model constructor exactly, because several parameters are passed
   * straight through.
   */
  public static PaymentsFavSumsSettingsViewModel newInstance(
      IProfileSettingsController profileSettingsController, IProfileController profileController,
      ICurrencyFormatter currencyFormatter, IScopesProvider scopesProvider,
      ISchedulerProvider schedulersProvider, SavedStateHandle savedStateHandle) {
    return new PaymentsFavSumsSettingsViewModel(profileSettingsController, profileController, currencyFormatter, scopesProvider, schedulersProvider, savedStateHandle);
  }
}
