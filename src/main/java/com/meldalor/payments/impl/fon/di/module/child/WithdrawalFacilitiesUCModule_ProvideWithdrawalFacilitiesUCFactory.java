/*
 * Provides IWithdrawalFacilitiesUC by feeding a withdrawal repository, scheduler provider,
 * IPaymentsToolbarSplitTitleUC and app features into WithdrawalFacilitiesUCModule. get() resolves
 * the four providers and routes them through the static provideWithdrawalFacilitiesUC, which calls
 * the module and refuses a null result. The toolbar split-title use case is itself an injected
 * dependency, supplied by its own provider rather than built here.
 */
package com.meldalor.payments.impl.fon.di.module.child;

import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository;
import com.meldalor.payments.commons.domain.usecase.IPaymentsToolbarSplitTitleUC;
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFacilitiesUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory implements Factory<IWithdrawalFacilitiesUC> {
  private final WithdrawalFacilitiesUCModule module;

  private final Provider<IWithdrawalRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * Resolved only inside get(), so a failure while building the toolbar split-title use case
   * surfaces when this use case is requested, not when the factory is created.
   */
  private final Provider<IPaymentsToolbarSplitTitleUC> paymentsToolbarSplitTitleUCProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory(
      WithdrawalFacilitiesUCModule module, Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IPaymentsToolbarSplitTitleUC> paymentsToolbarSplitTitleUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.paymentsToolbarSplitTitleUCProvider = paymentsToolbarSplitTitleUCProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public IWithdrawalFacilitiesUC get() {
    // Each call resolves all four providers in argument order and invokes the module again. No
    // instance is held between calls.
    return provideWithdrawalFacilitiesUC(module, repositoryProvider.get(), schedulerProvider.get(), paymentsToolbarSplitTitleUCProvider.get(), appFeaturesProvider.get());
  }

  public static WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory create(
      WithdrawalFacilitiesUCModule module, Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IPaymentsToolbarSplitTitleUC> paymentsToolbarSplitTitleUCProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    // create only wraps the providers and resolves none of them.
    return new WithdrawalFacilitiesUCModule_ProvideWithdrawalFacilitiesUCFactory(module, repositoryProvider, schedulerProvider, paymentsToolbarSplitTitleUCProvider, appFeaturesProvider);
  }

  public static IWithdrawalFacilitiesUC provideWithdrawalFacilitiesUC(
      WithdrawalFacilitiesUCModule instance, IWithdrawalRepository repository,
      ISchedulerProvider schedulerProvider,
      IPaymentsToolbarSplitTitleUC paymentsToolbarSplitTitleUC, IAppFeatures appFeatures) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalFacilitiesUC(repository, schedulerProvider, paymentsToolbarSplitTitleUC, appFeatures));
  }
}
