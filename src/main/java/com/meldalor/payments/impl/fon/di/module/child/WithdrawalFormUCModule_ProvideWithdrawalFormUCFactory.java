/*
 * Provides IWithdrawalFormUC by handing a withdrawal repository, scheduler provider, theme manager
 * and deposit settings card wallet repository to WithdrawalFormUCModule. The factory stores the
 * module and four providers at construction. get() resolves them in argument order and passes the
 * values through the static provideWithdrawalFormUC, which calls the module and rejects null. The
 * static method can also be called directly with ready instances, skipping the providers.
 */
package com.meldalor.payments.impl.fon.di.module.child;

import com.meldalor.core.api.ui.theme.IThemeManager;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.payments.commons.domain.repository.IWithdrawalRepository;
import com.meldalor.payments.commons.domain.usecase.IWithdrawalFormUC;
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory implements Factory<IWithdrawalFormUC> {
  private final WithdrawalFormUCModule module;

  private final Provider<IWithdrawalRepository> repositoryProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IThemeManager> themeManagerProvider;

  /**
   * Dependency from the payment settings API package, resolved like the others only when get()
   * runs.
   */
  private final Provider<IDepositSettingsCardWalletRepository> depositSettingsRepositoryProvider;

  public WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory(WithdrawalFormUCModule module,
      Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IDepositSettingsCardWalletRepository> depositSettingsRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.depositSettingsRepositoryProvider = depositSettingsRepositoryProvider;
  }

  @Override
  public IWithdrawalFormUC get() {
    // Resolution order is repository, scheduler, theme manager, then deposit settings repository.
    // If one throws, later ones are not resolved and the module is not called.
    return provideWithdrawalFormUC(module, repositoryProvider.get(), schedulerProvider.get(), themeManagerProvider.get(), depositSettingsRepositoryProvider.get());
  }

  public static WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory create(
      WithdrawalFormUCModule module, Provider<IWithdrawalRepository> repositoryProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IThemeManager> themeManagerProvider,
      Provider<IDepositSettingsCardWalletRepository> depositSettingsRepositoryProvider) {
    return new WithdrawalFormUCModule_ProvideWithdrawalFormUCFactory(module, repositoryProvider, schedulerProvider, themeManagerProvider, depositSettingsRepositoryProvider);
  }

  public static IWithdrawalFormUC provideWithdrawalFormUC(WithdrawalFormUCModule instance,
      IWithdrawalRepository repository, ISchedulerProvider schedulerProvider,
      IThemeManager themeManager,
      IDepositSettingsCardWalletRepository depositSettingsRepository) {
    // Passes the four values to the module unchanged and throws NullPointerException if it returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideWithdrawalFormUC(repository, schedulerProvider, themeManager, depositSettingsRepository));
  }
}
