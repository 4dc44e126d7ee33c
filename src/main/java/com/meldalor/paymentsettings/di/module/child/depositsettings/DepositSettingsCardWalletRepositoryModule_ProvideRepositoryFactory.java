/*
 * Produces the card wallet repository for deposit settings by handing a DepositSettingsHandle to
 * the module's provideRepository method. The handle is fetched from its Provider only when get
 * runs, not when the factory is created. The static proxy holds the null check, so get and any
 * direct caller share it.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings;

import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsCardWalletRepository;
import com.meldalor.sdk.DepositSettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsCardWalletRepositoryModule_ProvideRepositoryFactory implements Factory<IDepositSettingsCardWalletRepository> {
  private final DepositSettingsCardWalletRepositoryModule module;

  private final Provider<DepositSettingsHandle> depositSettingsHandleProvider;

  public DepositSettingsCardWalletRepositoryModule_ProvideRepositoryFactory(
      DepositSettingsCardWalletRepositoryModule module,
      Provider<DepositSettingsHandle> depositSettingsHandleProvider) {
    this.module = module;
    this.depositSettingsHandleProvider = depositSettingsHandleProvider;
  }

  @Override
  public IDepositSettingsCardWalletRepository get() {
    // The handle is looked up anew on every get, and the module is asked for a repository each
    // time, because nothing is cached in this class.
    return proxyProvideRepository(module, depositSettingsHandleProvider.get());
  }

  public static DepositSettingsCardWalletRepositoryModule_ProvideRepositoryFactory create(
      DepositSettingsCardWalletRepositoryModule module,
      Provider<DepositSettingsHandle> depositSettingsHandleProvider) {
    return new DepositSettingsCardWalletRepositoryModule_ProvideRepositoryFactory(module, depositSettingsHandleProvider);
  }

  public static IDepositSettingsCardWalletRepository proxyProvideRepository(
      DepositSettingsCardWalletRepositoryModule instance, DepositSettingsHandle depositSettingsHandle) {
    // If provideRepository returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideRepository(depositSettingsHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
