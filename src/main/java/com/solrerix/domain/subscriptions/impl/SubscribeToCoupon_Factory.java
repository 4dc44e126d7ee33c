/*
 * Builds SubscribeToCoupon for Dagger. Get pulls one ICouponSubscriptionUC from its provider and
 * passes it to newInstance, which runs the constructor.
 */
package com.solrerix.domain.subscriptions.impl;

import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeToCoupon_Factory implements Factory<SubscribeToCoupon> {
  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  public SubscribeToCoupon_Factory(
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider) {
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
  }

  @Override
  public SubscribeToCoupon get() {
    return newInstance(couponSubscriptionUCProvider.get());
  }

  /**
   * Static entry point for the graph. It only stores the provider and does not resolve it until
   * get runs.
   */
  public static SubscribeToCoupon_Factory create(
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider) {
    return new SubscribeToCoupon_Factory(couponSubscriptionUCProvider);
  }

  public static SubscribeToCoupon newInstance(ICouponSubscriptionUC couponSubscriptionUC) {
    return new SubscribeToCoupon(couponSubscriptionUC);
  }
}
