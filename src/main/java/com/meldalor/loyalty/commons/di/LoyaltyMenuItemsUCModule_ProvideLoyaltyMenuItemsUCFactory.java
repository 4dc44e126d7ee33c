/*
 * Supplies ILoyaltyMenuItemsUC instances to Dagger by delegating to the provider method on a
 * LoyaltyMenuItemsUCModule instance. The factory is built once through create or the constructor
 * and holds the module plus a provider of ILoyaltyController. Each get pulls a controller from
 * that provider and passes it to the static provideLoyaltyMenuItemsUC, which calls the module and
 * rejects a null result.
 */
package com.meldalor.loyalty.commons.di;

import com.meldalor.loyalty.api.domain.usecase.ILoyaltyMenuItemsUC;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory implements Factory<ILoyaltyMenuItemsUC> {
  private final LoyaltyMenuItemsUCModule module;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory(LoyaltyMenuItemsUCModule module,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.module = module;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public ILoyaltyMenuItemsUC get() {
    return provideLoyaltyMenuItemsUC(module, loyaltyControllerProvider.get());
  }

  public static LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory create(
      LoyaltyMenuItemsUCModule module, Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory(module, loyaltyControllerProvider);
  }

  public static ILoyaltyMenuItemsUC provideLoyaltyMenuItemsUC(LoyaltyMenuItemsUCModule instance,
      ILoyaltyController loyaltyController) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so the object being injected never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyMenuItemsUC(loyaltyController));
  }
}
