/*
 * Supplies Dagger with an IBannersUC by resolving the info-entities controller and the loyalty
 * controller from their providers and handing both to BannersUCModule.provideLoyaltyBannersUC. The
 * result passes a null check, so the module method must not return null.
 */
package com.meldalor.loyalty.di;

import com.meldalor.loyalty.domain.controller.IInfoEntitiesController;
import com.meldalor.loyalty.domain.controller.ILoyaltyController;
import com.meldalor.loyalty.domain.usecase.IBannersUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannersUCModule_ProvideLoyaltyBannersUCFactory implements Factory<IBannersUC> {
  /**
   * Module instance whose provideLoyaltyBannersUC builds the use case; it is kept for the
   * factory's lifetime.
   */
  private final BannersUCModule module;

  private final Provider<IInfoEntitiesController> infoEntitiesControllerProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public BannersUCModule_ProvideLoyaltyBannersUCFactory(BannersUCModule module,
      Provider<IInfoEntitiesController> infoEntitiesControllerProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.module = module;
    this.infoEntitiesControllerProvider = infoEntitiesControllerProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public IBannersUC get() {
    // Both providers are queried on each call, the info-entities one first by Java's left-to-right
    // argument order, so any reuse of instances depends on how those providers are bound.
    return proxyProvideLoyaltyBannersUC(module, infoEntitiesControllerProvider.get(), loyaltyControllerProvider.get());
  }

  public static BannersUCModule_ProvideLoyaltyBannersUCFactory create(BannersUCModule module,
      Provider<IInfoEntitiesController> infoEntitiesControllerProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new BannersUCModule_ProvideLoyaltyBannersUCFactory(module, infoEntitiesControllerProvider, loyaltyControllerProvider);
  }

  public static IBannersUC proxyProvideLoyaltyBannersUC(BannersUCModule instance,
      IInfoEntitiesController infoEntitiesController, ILoyaltyController loyaltyController) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideLoyaltyBannersUC(infoEntitiesController, loyaltyController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
