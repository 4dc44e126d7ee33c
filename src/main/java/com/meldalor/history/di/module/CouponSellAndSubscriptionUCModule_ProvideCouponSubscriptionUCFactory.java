/*
 * Supplies an ICouponSubscriptionUC by resolving a SubscriptionHandle and an
 * ICouponSubscriptionRepository and giving both to the module's provideCouponSubscriptionUC. The
 * constructor and create only store references, get() does the resolution, and the static proxy
 * method does the module call and the null check. The same use-case type is an input of both the
 * coupon-history use-case factory and the single-coupon view-model factory.
 */
package com.meldalor.history.di.module;

import com.meldalor.sdk.SubscriptionHandle;
import com.meldalor.subscription.domain.repository.ICouponSubscriptionRepository;
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponSellAndSubscriptionUCModule_ProvideCouponSubscriptionUCFactory implements Factory<ICouponSubscriptionUC> {
  private final CouponSellAndSubscriptionUCModule module;

  private final Provider<SubscriptionHandle> subscriptionHandleProvider;

  private final Provider<ICouponSubscriptionRepository> couponSubscriptionRepositoryProvider;

  public CouponSellAndSubscriptionUCModule_ProvideCouponSubscriptionUCFactory(
      CouponSellAndSubscriptionUCModule module,
      Provider<SubscriptionHandle> subscriptionHandleProvider,
      Provider<ICouponSubscriptionRepository> couponSubscriptionRepositoryProvider) {
    this.module = module;
    this.subscriptionHandleProvider = subscriptionHandleProvider;
    this.couponSubscriptionRepositoryProvider = couponSubscriptionRepositoryProvider;
  }

  @Override
  public ICouponSubscriptionUC get() {
    // The handle is resolved before the repository, matching the proxy's parameter order; with no
    // caching here, each call runs the module method again.
    return proxyProvideCouponSubscriptionUC(module, subscriptionHandleProvider.get(), couponSubscriptionRepositoryProvider.get());
  }

  public static CouponSellAndSubscriptionUCModule_ProvideCouponSubscriptionUCFactory create(
      CouponSellAndSubscriptionUCModule module,
      Provider<SubscriptionHandle> subscriptionHandleProvider,
      Provider<ICouponSubscriptionRepository> couponSubscriptionRepositoryProvider) {
    return new CouponSellAndSubscriptionUCModule_ProvideCouponSubscriptionUCFactory(module, subscriptionHandleProvider, couponSubscriptionRepositoryProvider);
  }

  public static ICouponSubscriptionUC proxyProvideCouponSubscriptionUC(
      CouponSellAndSubscriptionUCModule instance, SubscriptionHandle subscriptionHandle,
      ICouponSubscriptionRepository couponSubscriptionRepository) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCouponSubscriptionUC(subscriptionHandle, couponSubscriptionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
