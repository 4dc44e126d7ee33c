/*
 * Creates GetCouponSubscriptions for Dagger from a single ICouponSubscriptionUC provider. Get
 * resolves that provider and passes the result to newInstance, which calls the constructor.
 */
package com.solrerix.domain.subscriptions.impl;

import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCouponSubscriptions_Factory implements Factory<GetCouponSubscriptions> {
  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  public GetCouponSubscriptions_Factory(
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider) {
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
  }

  /**
   * Resolves the provider anew on each call, so every result is a new GetCouponSubscriptions
   * object.
   */
  @Override
  public GetCouponSubscriptions get() {
    return newInstance(couponSubscriptionUCProvider.get());
  }

  public static GetCouponSubscriptions_Factory create(
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider) {
    return new GetCouponSubscriptions_Factory(couponSubscriptionUCProvider);
  }

  public static GetCouponSubscriptions newInstance(ICouponSubscriptionUC couponSubscriptionUC) {
    return new GetCouponSubscriptions(couponSubscriptionUC);
  }
}
