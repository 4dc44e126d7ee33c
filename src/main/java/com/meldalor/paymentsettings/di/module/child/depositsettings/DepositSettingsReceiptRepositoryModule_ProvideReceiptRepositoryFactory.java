/*
 * Produces the receipt repository for deposit settings by passing a SettingsHandle to the module's
 * provideReceiptRepository method. The handle is fetched from its Provider on each get, and the
 * result passes through a non-null check before it is returned.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings;

import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsReceiptRepository;
import com.meldalor.sdk.SettingsHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsReceiptRepositoryModule_ProvideReceiptRepositoryFactory implements Factory<IDepositSettingsReceiptRepository> {
  private final DepositSettingsReceiptRepositoryModule module;

  private final Provider<SettingsHandle> settingsHandleProvider;

  public DepositSettingsReceiptRepositoryModule_ProvideReceiptRepositoryFactory(
      DepositSettingsReceiptRepositoryModule module,
      Provider<SettingsHandle> settingsHandleProvider) {
    this.module = module;
    this.settingsHandleProvider = settingsHandleProvider;
  }

  @Override
  public IDepositSettingsReceiptRepository get() {
    // No repository is cached in this class, so each get yields whatever the module returns for
    // the current handle.
    return proxyProvideReceiptRepository(module, settingsHandleProvider.get());
  }

  public static DepositSettingsReceiptRepositoryModule_ProvideReceiptRepositoryFactory create(
      DepositSettingsReceiptRepositoryModule module,
      Provider<SettingsHandle> settingsHandleProvider) {
    return new DepositSettingsReceiptRepositoryModule_ProvideReceiptRepositoryFactory(module, settingsHandleProvider);
  }

  public static IDepositSettingsReceiptRepository proxyProvideReceiptRepository(
      DepositSettingsReceiptRepositoryModule instance, SettingsHandle settingsHandle) {
    // A null repository from the module triggers a NullPointerException here, so the use case
    // never receives a missing receipt repository.
    return Preconditions.checkNotNull(instance.provideReceiptRepository(settingsHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
