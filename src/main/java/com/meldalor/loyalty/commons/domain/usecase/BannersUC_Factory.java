/*
 * Builds BannersUC use cases for Dagger from an info-entities controller and a loyalty controller.
 * The constructor or create stores only the two providers. Each get resolves both and passes them
 * to newInstance, which calls the BannersUC constructor, so every call yields a new BannersUC.
 */
package com.meldalor.loyalty.commons.domain.usecase;

import com.meldalor.loyalty.commons.domain.controller.IInfoEntitiesController;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannersUC_Factory implements Factory<BannersUC> {
  private final Provider<IInfoEntitiesController> infoEntitiesControllerProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public BannersUC_Factory(Provider<IInfoEntitiesController> infoEntitiesControllerProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.infoEntitiesControllerProvider = infoEntitiesControllerProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public BannersUC get() {
    return newInstance(infoEntitiesControllerProvider.get(), loyaltyControllerProvider.get());
  }

  public static BannersUC_Factory create(
      Provider<IInfoEntitiesController> infoEntitiesControllerProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new BannersUC_Factory(infoEntitiesControllerProvider, loyaltyControllerProvider);
  }

  /**
   * The info-entities controller comes first and the loyalty controller second, matching the
   * BannersUC constructor; the two parameters have different interface types, so swapping them
   * would not compile.
   */
  public static BannersUC newInstance(IInfoEntitiesController infoEntitiesController,
      ILoyaltyController loyaltyController) {
    return new BannersUC(infoEntitiesController, loyaltyController);
  }
}
