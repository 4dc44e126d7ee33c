/*
 * Builds LoyaltyWithdrawalBlockersUC instances for Dagger from one provider of ILoyaltyController.
 * create wraps that provider, and each get resolves it and forwards the controller to newInstance,
 * which calls the LoyaltyWithdrawalBlockersUC constructor.
 */
package com.meldalor.loyalty.commons.domain.usecase;

import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyWithdrawalBlockersUC_Factory implements Factory<LoyaltyWithdrawalBlockersUC> {
  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public LoyaltyWithdrawalBlockersUC_Factory(
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public LoyaltyWithdrawalBlockersUC get() {
    return newInstance(loyaltyControllerProvider.get());
  }

  public static LoyaltyWithdrawalBlockersUC_Factory create(
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new LoyaltyWithdrawalBlockersUC_Factory(loyaltyControllerProvider);
  }

  /**
   * Lets a caller that already holds a controller build the use case directly, without going
   * through a provider.
   */
  public static LoyaltyWithdrawalBlockersUC newInstance(ILoyaltyController loyaltyController) {
    return new LoyaltyWithdrawalBlockersUC(loyaltyController);
  }
}
