/*
 * Builds the new-card-wallet repository by passing a DepositSettingsHandle, fetched from its
 * Provider on every get(), to the module's provideRepository. proxyProvideRepository is the single
 * path for both get() and direct callers, and it turns a null result into a NullPointerException.
 */
package com.meldalor.paymentsettings.di.module.child.newcardwallet;

import com.meldalor.paymentsettings.domain.newcardwallet.repository.INewCardWalletRepository;
import com.meldalor.sdk.DepositSettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardWalletRepositoryModule_ProvideRepositoryFactory implements Factory<INewCardWalletRepository> {
  private final NewCardWalletRepositoryModule module;

  private final Provider<DepositSettingsHandle> depositSettingsHandleProvider;

  public NewCardWalletRepositoryModule_ProvideRepositoryFactory(
      NewCardWalletRepositoryModule module,
      Provider<DepositSettingsHandle> depositSettingsHandleProvider) {
    this.module = module;
    this.depositSettingsHandleProvider = depositSettingsHandleProvider;
  }

  @Override
  public INewCardWalletRepository get() {
    // The handle Provider is queried on every call; whether repeated calls share one handle
    // depends on how that Provider is bound, not on this class.
    return proxyProvideRepository(module, depositSettingsHandleProvider.get());
  }

  public static NewCardWalletRepositoryModule_ProvideRepositoryFactory create(
      NewCardWalletRepositoryModule module,
      Provider<DepositSettingsHandle> depositSettingsHandleProvider) {
    return new NewCardWalletRepositoryModule_ProvideRepositoryFactory(module, depositSettingsHandleProvider);
  }

  public static INewCardWalletRepository proxyProvideRepository(NewCardWalletRepositoryModule instance,
      DepositSettingsHandle depositSettingsHandle) {
    return Preconditions.checkNotNull(instance.provideRepository(depositSettingsHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
