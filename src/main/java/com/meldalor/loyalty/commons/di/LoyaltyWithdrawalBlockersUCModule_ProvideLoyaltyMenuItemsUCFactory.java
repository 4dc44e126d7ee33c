/*
 * Supplies ILoyaltyWithdrawalBlockersUC instances to Dagger from a
 * LoyaltyWithdrawalBlockersUCModule. The factory is built once through create or the constructor
 * and stores the module and a provider of ILoyaltyController. Each get asks that provider for a
 * controller and hands it to the static provideLoyaltyMenuItemsUC, which invokes the module method
 * of the same name and returns its ILoyaltyWithdrawalBlockersUC.
 */
package com.meldalor.loyalty.commons.di;

import com.meldalor.loyalty.api.domain.usecase.ILoyaltyWithdrawalBlockersUC;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyWithdrawalBlockersUCModule_ProvideLoyaltyMenuItemsUCFactory implements Factory<ILoyaltyWithdrawalBlockersUC> {
  private final LoyaltyWithdrawalBlockersUCModule module;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public LoyaltyWithdrawalBlockersUCModule_ProvideLoyaltyMenuItemsUCFactory(
      LoyaltyWithdrawalBlockersUCModule module,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.module = module;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public ILoyaltyWithdrawalBlockersUC get() {
    // The controller is fetched again on every call, so whether instances are shared depends on
    // how loyaltyControllerProvider is scoped, not on this factory.
    return provideLoyaltyMenuItemsUC(module, loyaltyControllerProvider.get());
  }

  public static LoyaltyWithdrawalBlockersUCModule_ProvideLoyaltyMenuItemsUCFactory create(
      LoyaltyWithdrawalBlockersUCModule module,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new LoyaltyWithdrawalBlockersUCModule_ProvideLoyaltyMenuItemsUCFactory(module, loyaltyControllerProvider);
  }

  public static ILoyaltyWithdrawalBlockersUC provideLoyaltyMenuItemsUC(
      LoyaltyWithdrawalBlockersUCModule instance, ILoyaltyController loyaltyController) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // object being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyMenuItemsUC(loyaltyController));
  }
}
