/*
 * Builds LoyaltyProgressesUC instances for Dagger from one provider of ILoyaltyController. create
 * wraps that provider, and each get resolves it and forwards the controller to newInstance, which
 * calls the LoyaltyProgressesUC constructor. Instances are not cached, so each get returns a new
 * use case.
 */
package com.meldalor.loyalty.commons.domain.usecase;

import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyProgressesUC_Factory implements Factory<LoyaltyProgressesUC> {
  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public LoyaltyProgressesUC_Factory(Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public LoyaltyProgressesUC get() {
    return newInstance(loyaltyControllerProvider.get());
  }

  public static LoyaltyProgressesUC_Factory create(
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new LoyaltyProgressesUC_Factory(loyaltyControllerProvider);
  }

  public static LoyaltyProgressesUC newInstance(ILoyaltyController loyaltyController) {
    return new LoyaltyProgressesUC(loyaltyController);
  }
}
