/*
 * Builds DepositSettingsCardWalletRepository objects for dependency injection. get() takes an
 * ICardsSettingsDataSource from the stored Provider and passes it to newInstance, which calls the
 * repository constructor.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.repository;

import com.meldalor.paymentsettings.commons.network.ICardsSettingsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DepositSettingsCardWalletRepository_Factory implements Factory<DepositSettingsCardWalletRepository> {
  // Queried on every get() call, never at construction time.
  private final Provider<ICardsSettingsDataSource> cardsDataSourceProvider;

  public DepositSettingsCardWalletRepository_Factory(
      Provider<ICardsSettingsDataSource> cardsDataSourceProvider) {
    this.cardsDataSourceProvider = cardsDataSourceProvider;
  }

  @Override
  public DepositSettingsCardWalletRepository get() {
    // Each call constructs a new repository, and it shares a data source only if the provider
    // returns a shared one.
    return newInstance(cardsDataSourceProvider.get());
  }

  // Does the same as the public constructor: it wraps the given provider and resolves nothing.
  public static DepositSettingsCardWalletRepository_Factory create(
      Provider<ICardsSettingsDataSource> cardsDataSourceProvider) {
    return new DepositSettingsCardWalletRepository_Factory(cardsDataSourceProvider);
  }

  // Lets callers that already hold a data source build the repository without a Provider; get()
  // goes through this method too.
  public static DepositSettingsCardWalletRepository newInstance(
      ICardsSettingsDataSource cardsDataSource) {
    return new DepositSettingsCardWalletRepository(cardsDataSource);
  }
}
