/*
 * Supplies an IWithdrawalFormUC to the Dagger graph. On each get() it resolves a withdrawal
 * repository, a scheduler provider and a DepositHandle, then passes them to
 * WithdrawalFormUCModule.provideWithdrawalFormUC. The static create only stores the module and the
 * three Providers. The static proxy makes the module call and turns a null result into an
 * exception. The factory keeps no instance, so every get() produces whatever the module method
 * returns for freshly resolved arguments.
 */
package com.meldalor.payments.di.module.child;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.payments.domain.repository.IWithdrawalRepository;
import com.meldalor.payments.domain.usecase.IWithdrawalFormUC;
import com.meldalor.sdk.DepositHandle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory implements Factory<IWithdrawalFormUC> {
  private final WithdrawalFormUCModule module;

  private final Provider<IWithdrawalRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  /**
   * The DepositHandle is the one input this factory has beyond those of the facilities factory,
   * and it is forwarded unchanged to the module.
   */
  private final Provider<DepositHandle> depositHandleProvider;

  public WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory(WithdrawalFormUCModule module,
      Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<DepositHandle> depositHandleProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.depositHandleProvider = depositHandleProvider;
  }

  @Override
  public IWithdrawalFormUC get() {
    // The three Providers are queried in parameter order on every call, so any cost or side effect
    // of resolving them repeats each time.
    return proxyProvideWithdrawalFormUC(module, repositoryProvider.get(), schedulerProvider.get(), depositHandleProvider.get());
  }

  public static WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory create(
      WithdrawalFormUCModule module, Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider, Provider<DepositHandle> depositHandleProvider) {
    return new WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory(module, repositoryProvider, schedulerProvider, depositHandleProvider);
  }

  public static IWithdrawalFormUC proxyProvideWithdrawalFormUC(
      WithdrawalFormUCModule instance, IWithdrawalRepository repository,
      ISchedulerProvider schedulerProvider, DepositHandle depositHandle) {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideWithdrawalFormUC(repository, schedulerProvider, depositHandle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
