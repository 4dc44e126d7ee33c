/*
 * Supplies GetResultSubscribeNotificationUC to Dagger. Create wraps one ICouponSubscriptionUC
 * provider in this factory, and get resolves it and builds the use case through newInstance.
 */
package com.solrerix.domain.subscriptions.impl;

import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetResultSubscribeNotificationUC_Factory implements Factory<GetResultSubscribeNotificationUC> {
  private final Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider;

  public GetResultSubscribeNotificationUC_Factory(
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider) {
    this.couponSubscriptionUCProvider = couponSubscriptionUCProvider;
  }

  @Override
  public GetResultSubscribeNotificationUC get() {
    return newInstance(couponSubscriptionUCProvider.get());
  }

  public static GetResultSubscribeNotificationUC_Factory create(
      Provider<ICouponSubscriptionUC> couponSubscriptionUCProvider) {
    return new GetResultSubscribeNotificationUC_Factory(couponSubscriptionUCProvider);
  }

  /**
   * Builds the use case straight from an existing ICouponSubscriptionUC without any provider. Each
   * call returns a distinct object.
   */
  public static GetResultSubscribeNotificationUC newInstance(
      ICouponSubscriptionUC couponSubscriptionUC) {
    return new GetResultSubscribeNotificationUC(couponSubscriptionUC);
  }
}
