/*
 * Supplies DepositSettingsReceiptRepository instances by combining two updaters, one for the
 * profile and one for profile settings. get() resolves both providers and hands the results to
 * newInstance, which calls the repository constructor. create and the constructor only store the
 * providers, so no updater is requested until get() runs.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.repository;

import com.meldalor.core.profile.api.domain.IProfileController;
import com.meldalor.core.profile.api.domain.IProfileSettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DepositSettingsReceiptRepository_Factory implements Factory<DepositSettingsReceiptRepository> {
  // Provides the IProfileController.Updater that goes in as the first constructor argument.
  private final Provider<IProfileController.Updater> profileUpdaterProvider;

  // Provides the IProfileSettingsController.Updater that goes in as the second constructor
  // argument.
  private final Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider;

  public DepositSettingsReceiptRepository_Factory(
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider) {
    this.profileUpdaterProvider = profileUpdaterProvider;
    this.profileSettingsUpdaterProvider = profileSettingsUpdaterProvider;
  }

  @Override
  public DepositSettingsReceiptRepository get() {
    // Resolves the profile updater first and the settings updater second, in the constructor's
    // order; every call builds a new repository.
    return newInstance(profileUpdaterProvider.get(), profileSettingsUpdaterProvider.get());
  }

  public static DepositSettingsReceiptRepository_Factory create(
      Provider<IProfileController.Updater> profileUpdaterProvider,
      Provider<IProfileSettingsController.Updater> profileSettingsUpdaterProvider) {
    return new DepositSettingsReceiptRepository_Factory(profileUpdaterProvider, profileSettingsUpdaterProvider);
  }

  // Construction path for callers that already hold both updaters; get() delegates here, so the
  // constructor is called in one place only.
  public static DepositSettingsReceiptRepository newInstance(
      IProfileController.Updater profileUpdater,
      IProfileSettingsController.Updater profileSettingsUpdater) {
    return new DepositSettingsReceiptRepository(profileUpdater, profileSettingsUpdater);
  }
}
