/*
 * Builds the deposit-settings use case for the card-wallet setup by taking one value from each of
 * five providers and handing them, with the module instance, to the module's
 * providePaymentFacilitiesUC method. Callers either build an instance through create or the
 * constructor and call get on demand, or call the static providePaymentFacilitiesUC directly with
 * values they already hold. The result is null-checked before it is returned, so a module method
 * that yields null fails here rather than later.
 */
package com.meldalor.paymentsettings.impl.fon.di.module.child.depositsettings;

import com.meldalor.core.api.appinfo.IAppMetaInfo;
import com.meldalor.core.commons.async.ISchedulerProvider;
import com.meldalor.core.session.api.domain.ISessionController;
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository;
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsReceiptRepository;
import com.meldalor.paymentsettings.commons.ui.usecase.IDepositSettingsUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is final and assigned once in the constructor; the module is kept as a plain
 * reference, while the other five dependencies stay behind providers and are resolved only when
 * get runs.
 */
@SuppressWarnings("unchecked")
public final class DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory implements Factory<IDepositSettingsUC> {

  /**
   * The module whose providePaymentFacilitiesUC method does the actual construction; it is passed
   * explicitly to the static helper, so a null module fails there with a NullPointerException.
   */
  private final DepositSettingsCardWalletUCModule module;

  private final Provider<IDepositSettingsCardWalletRepository> cardWalletRepositoryProvider;

  private final Provider<IDepositSettingsReceiptRepository> receiptRepositoryProvider;

  private final Provider<ISessionController.Watcher> sessionWatcherProvider;

  private final Provider<ISchedulerProvider> schedulerProvider;

  private final Provider<IAppMetaInfo> appMetaInfoProvider;

  public DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory(
      DepositSettingsCardWalletUCModule module,
      Provider<IDepositSettingsCardWalletRepository> cardWalletRepositoryProvider,
      Provider<IDepositSettingsReceiptRepository> receiptRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    this.module = module;
    this.cardWalletRepositoryProvider = cardWalletRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.sessionWatcherProvider = sessionWatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.appMetaInfoProvider = appMetaInfoProvider;
  }

  @Override
  public IDepositSettingsUC get() {
    // Each call asks all five providers again, in argument order from card-wallet repository to
    // app meta info, so whether the use case is fresh or shared depends on those providers and on
    // the module.
    return providePaymentFacilitiesUC(
        module,
        cardWalletRepositoryProvider.get(),
        receiptRepositoryProvider.get(),
        sessionWatcherProvider.get(),
        schedulerProvider.get(),
        appMetaInfoProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is touched until get is called.
   */
  public static DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory create(
      DepositSettingsCardWalletUCModule module,
      Provider<IDepositSettingsCardWalletRepository> cardWalletRepositoryProvider,
      Provider<IDepositSettingsReceiptRepository> receiptRepositoryProvider,
      Provider<ISessionController.Watcher> sessionWatcherProvider,
      Provider<ISchedulerProvider> schedulerProvider,
      Provider<IAppMetaInfo> appMetaInfoProvider) {
    return new DepositSettingsCardWalletUCModule_ProvidePaymentFacilitiesUCFactory(module, cardWalletRepositoryProvider, receiptRepositoryProvider, sessionWatcherProvider, schedulerProvider, appMetaInfoProvider);
  }

  public static IDepositSettingsUC providePaymentFacilitiesUC(
      DepositSettingsCardWalletUCModule instance,
      IDepositSettingsCardWalletRepository cardWalletRepository,
      IDepositSettingsReceiptRepository receiptRepository,
      ISessionController.Watcher sessionWatcher,
      ISchedulerProvider scheduler,
      IAppMetaInfo appMetaInfo) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentFacilitiesUC(cardWalletRepository, receiptRepository, sessionWatcher, scheduler, appMetaInfo));
  }
}
