/*
 * Supplies an IDepositFacilitiesUC to the Dagger graph. get() resolves an IDepositRepository and
 * an ISchedulerProvider from their providers and passes them to
 * DepositFacilitiesUCModule.providePaymentFacilitiesUC. The static proxy then verifies that the
 * module did not return null.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.payments.domain.repository.IDepositRepository;
import com.meldalor.payments.domain.usecase.IDepositFacilitiesUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositFacilitiesUCModule_ProvidePaymentFacilitiesUCFactory implements Factory<IDepositFacilitiesUC> {
  private final DepositFacilitiesUCModule module;

  private final Provider<IDepositRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public DepositFacilitiesUCModule_ProvidePaymentFacilitiesUCFactory(
      DepositFacilitiesUCModule module, Provider<IDepositRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IDepositFacilitiesUC get() {
    // The repository provider is queried before the scheduler provider. Both are resolved again on
    // each get() call, and the module method runs every time, because this factory caches nothing.
    return proxyProvidePaymentFacilitiesUC(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static DepositFacilitiesUCModule_ProvidePaymentFacilitiesUCFactory create(
      DepositFacilitiesUCModule module, Provider<IDepositRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new DepositFacilitiesUCModule_ProvidePaymentFacilitiesUCFactory(module, repositoryProvider, schedulerProvider);
  }

  public static IDepositFacilitiesUC proxyProvidePaymentFacilitiesUC(
      DepositFacilitiesUCModule instance, IDepositRepository repository,
      ISchedulerProvider scheduler) {
    // A null use case from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePaymentFacilitiesUC(repository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
