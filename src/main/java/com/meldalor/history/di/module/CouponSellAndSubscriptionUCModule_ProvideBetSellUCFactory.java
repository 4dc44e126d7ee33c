/*
 * Produces an IBetSellUC by resolving five dependencies from their Providers and handing them,
 * with the CouponSellAndSubscriptionUCModule, to the module's provideBetSellUC. The
 * ICouponSellPreferencesProvider it consumes is the type returned by the preferences factory of
 * the same module. Its IBetSellUC result is one of the inputs of the coupon-history use-case
 * factory. Fields are set once at construction, and get() reads them on every call.
 */
package com.meldalor.history.di.module;

import com.meldalor.android.async.ISchedulerProvider;
import com.meldalor.betting.domain.controller.IBetController;
import com.meldalor.betting.domain.provider.ICouponSellPreferencesProvider;
import com.meldalor.betting.domain.usecase.betsell.IBetSellUC;
import com.meldalor.data.controller.contract.IProfileController;
import com.meldalor.data.util.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponSellAndSubscriptionUCModule_ProvideBetSellUCFactory implements Factory<IBetSellUC> {
  private final CouponSellAndSubscriptionUCModule module;

  private final Provider<ISchedulerProvider> schedulersProvider;

  private final Provider<IBetController> betControllerProvider;

  private final Provider<IProfileController.Consumer> profileConsumerProvider;

  private final Provider<ICouponSellPreferencesProvider> couponSellPreferencesProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * Only stores references; providers are not invoked until get(), so a dependency that cannot yet
   * be built does not make construction fail.
   */
  public CouponSellAndSubscriptionUCModule_ProvideBetSellUCFactory(
      CouponSellAndSubscriptionUCModule module,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IProfileController.Consumer> profileConsumerProvider,
      Provider<ICouponSellPreferencesProvider> couponSellPreferencesProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.betControllerProvider = betControllerProvider;
    this.profileConsumerProvider = profileConsumerProvider;
    this.couponSellPreferencesProvider = couponSellPreferencesProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
  }

  @Override
  public IBetSellUC get() {
    // Providers are called in the order schedulers, bet controller, profile consumer, sell
    // preferences, currency formatter, and each call goes back to the module, so this factory
    // caches no IBetSellUC.
    return proxyProvideBetSellUC(module, schedulersProvider.get(), betControllerProvider.get(), profileConsumerProvider.get(), couponSellPreferencesProvider.get(), currencyFormatterProvider.get());
  }

  public static CouponSellAndSubscriptionUCModule_ProvideBetSellUCFactory create(
      CouponSellAndSubscriptionUCModule module,
      Provider<ISchedulerProvider> schedulersProvider,
      Provider<IBetController> betControllerProvider,
      Provider<IProfileController.Consumer> profileConsumerProvider,
      Provider<ICouponSellPreferencesProvider> couponSellPreferencesProvider,
      Provider<CurrencyFormatter> currencyFormatterProvider) {
    return new CouponSellAndSubscriptionUCModule_ProvideBetSellUCFactory(module, schedulersProvider, betControllerProvider, profileConsumerProvider, couponSellPreferencesProvider, currencyFormatterProvider);
  }

  public static IBetSellUC proxyProvideBetSellUC(CouponSellAndSubscriptionUCModule instance,
      ISchedulerProvider schedulers, IBetController betController,
      IProfileController.Consumer profileConsumer,
      ICouponSellPreferencesProvider couponSellPreferencesProvider,
      CurrencyFormatter currencyFormatter) {
    // A null from provideBetSellUC is rejected by checkNotNull with a NullPointerException
    // carrying this message, so neither get() nor this method returns null.
    return Preconditions.checkNotNull(instance.provideBetSellUC(schedulers, betController, profileConsumer, couponSellPreferencesProvider, currencyFormatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
