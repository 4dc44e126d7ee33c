/*
 * Supplies an IDepositRepository to the Dagger graph. get() resolves a DepositHandle from its
 * provider and passes it to DepositRepositoryModule.provideRepository, and the static proxy
 * rejects a null result.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.payments.domain.repository.IDepositRepository;
import com.meldalor.sdk.DepositHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositRepositoryModule_ProvideRepositoryFactory implements Factory<IDepositRepository> {
  private final DepositRepositoryModule module;

  private final Provider<DepositHandle> depositHandleProvider;

  public DepositRepositoryModule_ProvideRepositoryFactory(DepositRepositoryModule module,
      Provider<DepositHandle> depositHandleProvider) {
    this.module = module;
    this.depositHandleProvider = depositHandleProvider;
  }

  @Override
  public IDepositRepository get() {
    // The DepositHandle is looked up again on each get() call, and the module builds its
    // repository from that handle.
    return proxyProvideRepository(module, depositHandleProvider.get());
  }

  public static DepositRepositoryModule_ProvideRepositoryFactory create(
      DepositRepositoryModule module, Provider<DepositHandle> depositHandleProvider) {
    return new DepositRepositoryModule_ProvideRepositoryFactory(module, depositHandleProvider);
  }

  public static IDepositRepository proxyProvideRepository(DepositRepositoryModule instance,
      DepositHandle depositHandle) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideRepository(depositHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
