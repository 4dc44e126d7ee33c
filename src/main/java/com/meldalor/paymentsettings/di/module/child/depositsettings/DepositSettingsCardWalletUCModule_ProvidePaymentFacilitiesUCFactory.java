/*
 * Assembles the deposit settings use case through the module's providePaymentFacilitiesUC method.
 * It passes four inputs: the card wallet repository, the receipt repository, a session watcher and
 * a scheduler provider. Each input comes from its own Provider and is resolved only at get time.
 * The repositories are typically the ones produced by the card wallet and receipt repository
 * factories in this package, so a failure in either of those surfaces here first. As with the
 * other provide factories, the module's result goes through a non-null check before it is
 * returned.
 */
package com.meldalor.paymentsettings.di.module.child.depositsettings;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.data.controller.contract.ISessionController;
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsCardWalletRepository;
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsReceiptRepository;
import com.meldalor.paymentsettings.domain.depositsettings.usecase.IDepositSettingsUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory implements Factory<IDepositSettingsUC> {
  private final DepositSettingsCardWalletUCModule module;

  private final Provider<IDepositSettingsCardWalletRepository> cardWalletRepositoryProvider;

  private final Provider<IDepositSettingsReceiptRepository> receiptRepositoryProvider;

  /**
   * The watcher is the nested Watcher type of ISessionController, not the controller itself.
   */
  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  public DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory(
      DepositSettingsCardWalletUCModule module,
      Provider<IDepositSettingsCardWalletRepository> cardWalletRepositoryProvider,
      Provider<IDepositSettingsReceiptRepository> receiptRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    this.module = module;
    this.cardWalletRepositoryProvider = cardWalletRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IDepositSettingsUC get() {
    // Providers are resolved in declaration order, so an exception thrown while building the card
    // wallet repository stops the call before the receipt repository, watcher or scheduler is
    // requested.
    return proxyProvidePaymentFacilitiesUC(module, cardWalletRepositoryProvider.get(), receiptRepositoryProvider.get(), sessionWatcherProvider.get(), schedulerProvider.get());
  }

  public static DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory create(
      DepositSettingsCardWalletUCModule module,
      Provider<IDepositSettingsCardWalletRepository> cardWalletRepositoryProvider,
      Provider<IDepositSettingsReceiptRepository> receiptRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider) {
    return new DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory(module, cardWalletRepositoryProvider, receiptRepositoryProvider, sessionWatcherProvider, schedulerProvider);
  }

  public static IDepositSettingsUC proxyProvidePaymentFacilitiesUC(
      DepositSettingsCardWalletUCModule instance,
      IDepositSettingsCardWalletRepository cardWalletRepository,
      IDepositSettingsReceiptRepository receiptRepository,
      ISessionController.Watcher sessionWatcher, ISchedulerProvider schedulerProvider) {
    // A null use case from the module is rejected here with a NullPointerException rather than
    // being injected into the view model.
    return Preconditions.checkNotNull(instance.providePaymentFacilitiesUC(cardWalletRepository, receiptRepository, sessionWatcher, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
