/*
 * Gives Dagger an ILoyaltyMenuItemsUC by taking one ILoyaltyController from its provider and
 * passing it to LoyaltyMenuItemsUCModule.provideLoyaltyMenuItemsUC, with a null result rejected.
 */
package com.meldalor.loyalty.di;

import com.meldalor.loyalty.domain.controller.ILoyaltyController;
import com.meldalor.loyalty.domain.usecase.ILoyaltyMenuItemsUC;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory implements Factory<ILoyaltyMenuItemsUC> {
  private final LoyaltyMenuItemsUCModule module;

  /**
   * Read only in get(); create and the constructor just store it.
   */
  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory(LoyaltyMenuItemsUCModule module,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.module = module;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public ILoyaltyMenuItemsUC get() {
    // The controller provider is queried on each call, so whether menu-item use cases share a
    // controller depends on that provider's binding.
    return proxyProvideLoyaltyMenuItemsUC(module, loyaltyControllerProvider.get());
  }

  public static LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory create(
      LoyaltyMenuItemsUCModule module,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new LoyaltyMenuItemsUCModule_ProvideLoyaltyMenuItemsUCFactory(module, loyaltyControllerProvider);
  }

  public static ILoyaltyMenuItemsUC proxyProvideLoyaltyMenuItemsUC(
      LoyaltyMenuItemsUCModule instance, ILoyaltyController loyaltyController) {
    // Throws NullPointerException with this message if the module returns null instead of a use
    // case.
    return Preconditions.checkNotNull(instance.provideLoyaltyMenuItemsUC(loyaltyController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
