/*
 * Supplies an IWithdrawalRepository by resolving a FonProvider on each get() and passing it to
 * WithdrawalRepositoryModule.provideRepository. The static create stores the module and Provider,
 * and the static proxy calls the module and rejects a null result. Other factories receive the
 * resulting repository through their own Providers.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.payments.domain.repository.IWithdrawalRepository;
import com.meldalor.sdk.FonProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalRepositoryModule_ProvideRepositoryFactory implements Factory<IWithdrawalRepository> {
  private final WithdrawalRepositoryModule module;

  /**
   * Despite its name, this holds the Provider for the FonProvider dependency, not a second level
   * of providers.
   */
  private final Provider<FonProvider> providerProvider;

  public WithdrawalRepositoryModule_ProvideRepositoryFactory(WithdrawalRepositoryModule module,
      Provider<FonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public IWithdrawalRepository get() {
    return proxyProvideRepository(module, providerProvider.get());
  }

  public static WithdrawalRepositoryModule_ProvideRepositoryFactory create(
      WithdrawalRepositoryModule module, Provider<FonProvider> providerProvider) {
    return new WithdrawalRepositoryModule_ProvideRepositoryFactory(module, providerProvider);
  }

  public static IWithdrawalRepository proxyProvideRepository(WithdrawalRepositoryModule instance,
      FonProvider provider) {
    // A null repository from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
