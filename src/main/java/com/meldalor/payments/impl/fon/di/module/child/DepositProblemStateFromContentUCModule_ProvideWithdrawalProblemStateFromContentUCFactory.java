/*
 * Supplies a PaymentProblemStateFromContentUC to the dependency graph by asking
 * DepositProblemStateFromContentUCModule to build one from a content repository and app features.
 * The factory keeps the module and two providers, and get() resolves both providers. It then hands
 * the values to the static provideWithdrawalProblemStateFromContentUC, which calls the module and
 * rejects a null result.
 */
package com.meldalor.payments.impl.fon.di.module.child;

import com.meldalor.core.config.api.domain.IAppFeatures;
import com.meldalor.core.content.api.domain.IContentRepositoryRx;
import com.meldalor.payments.commons.domain.usecase.PaymentProblemStateFromContentUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositProblemStateFromContentUCModule_ProvideWithdrawalProblemStateFromContentUCFactory implements Factory<PaymentProblemStateFromContentUC> {
  private final DepositProblemStateFromContentUCModule module;

  private final Provider<IContentRepositoryRx> repositoryProvider;

  private final Provider<IAppFeatures> appFeaturesProvider;

  public DepositProblemStateFromContentUCModule_ProvideWithdrawalProblemStateFromContentUCFactory(
      DepositProblemStateFromContentUCModule module,
      Provider<IContentRepositoryRx> repositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    // Only references are stored here and no provider is resolved until get() runs, so
    // constructing the factory touches none of the dependencies.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.appFeaturesProvider = appFeaturesProvider;
  }

  @Override
  public PaymentProblemStateFromContentUC get() {
    // Java evaluates arguments left to right, so the repository is fetched before app features.
    // Nothing is cached, so each call builds a new result through the module.
    return provideWithdrawalProblemStateFromContentUC(module, repositoryProvider.get(), appFeaturesProvider.get());
  }

  public static DepositProblemStateFromContentUCModule_ProvideWithdrawalProblemStateFromContentUCFactory create(
      DepositProblemStateFromContentUCModule module,
      Provider<IContentRepositoryRx> repositoryProvider,
      Provider<IAppFeatures> appFeaturesProvider) {
    return new DepositProblemStateFromContentUCModule_ProvideWithdrawalProblemStateFromContentUCFactory(module, repositoryProvider, appFeaturesProvider);
  }

  public static PaymentProblemStateFromContentUC provideWithdrawalProblemStateFromContentUC(
      DepositProblemStateFromContentUCModule instance, IContentRepositoryRx repository,
      IAppFeatures appFeatures) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null use case is never handed back.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalProblemStateFromContentUC(repository, appFeatures));
  }
}
