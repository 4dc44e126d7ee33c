/*
 * Supplies an IWithdrawalFacilitiesUC to the Dagger graph. On each get() it resolves a repository
 * and a scheduler provider from their Providers and passes them to
 * WithdrawalFacilitiesUCModule.provideWithdrawalFacilitiesUC. The static create only stores the
 * module and the two Providers, and the static proxy method makes the module call and rejects a
 * null result. Nothing is cached in this class, so every get() calls the module method again.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.payments.domain.repository.IWithdrawalRepository;
import com.meldalor.payments.domain.usecase.IWithdrawalFacilitiesUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory implements Factory<IWithdrawalFacilitiesUC> {
  private final WithdrawalFacilitiesUCModule module;

  private final Provider<IWithdrawalRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory(
      WithdrawalFacilitiesUCModule module,
      Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IWithdrawalFacilitiesUC get() {
    // Both dependencies are pulled from their Providers on every call, the repository first and
    // then the scheduler provider.
    return proxyProvideWithdrawalFacilitiesUC(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory create(
      WithdrawalFacilitiesUCModule module, Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory(module, repositoryProvider, schedulerProvider);
  }

  public static IWithdrawalFacilitiesUC proxyProvideWithdrawalFacilitiesUC(
      WithdrawalFacilitiesUCModule instance, IWithdrawalRepository repository,
      ISchedulerProvider schedulerProvider) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // because the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideWithdrawalFacilitiesUC(repository, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
