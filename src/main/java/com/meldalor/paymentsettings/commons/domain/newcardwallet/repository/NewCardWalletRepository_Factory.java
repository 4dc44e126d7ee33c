/*
 * Creates NewCardWalletRepository objects from an ICardsSettingsDataSource. get() resolves the
 * stored Provider and passes the data source to newInstance, which calls the repository
 * constructor; create only wraps the provider.
 */
package com.meldalor.paymentsettings.commons.domain.newcardwallet.repository;

import com.meldalor.paymentsettings.commons.network.ICardsSettingsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewCardWalletRepository_Factory implements Factory<NewCardWalletRepository> {
  private final Provider<ICardsSettingsDataSource> cardsDataSourceProvider;

  public NewCardWalletRepository_Factory(
      Provider<ICardsSettingsDataSource> cardsDataSourceProvider) {
    this.cardsDataSourceProvider = cardsDataSourceProvider;
  }

  @Override
  public NewCardWalletRepository get() {
    // The provider is consulted on each call, so every get() yields a new repository.
    return newInstance(cardsDataSourceProvider.get());
  }

  public static NewCardWalletRepository_Factory create(
      Provider<ICardsSettingsDataSource> cardsDataSourceProvider) {
    return new NewCardWalletRepository_Factory(cardsDataSourceProvider);
  }

  // Lets callers that already hold a data source skip the Provider step.
  public static NewCardWalletRepository newInstance(ICardsSettingsDataSource cardsDataSource) {
    return new NewCardWalletRepository(cardsDataSource);
  }
}
