/*
 * Builds LoyaltyRepository objects from a dispatchers provider and an ILoyaltyController. The
 * factory stores one Provider for each, set through the constructor or create. Each get resolves
 * the dispatchers first, then the controller, and hands both to newInstance, which runs the
 * LoyaltyRepository constructor.
 */
package com.solrerix.data.loyalty.impl;

import com.solrerix.core.common.dispatchers.IDispatchersProvider;
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyRepository_Factory implements Factory<LoyaltyRepository> {
  private final Provider<IDispatchersProvider> dispatchersProvider;

  private final Provider<ILoyaltyController> loyaltyControllerProvider;

  public LoyaltyRepository_Factory(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.loyaltyControllerProvider = loyaltyControllerProvider;
  }

  @Override
  public LoyaltyRepository get() {
    return newInstance(dispatchersProvider.get(), loyaltyControllerProvider.get());
  }

  public static LoyaltyRepository_Factory create(Provider<IDispatchersProvider> dispatchersProvider,
      Provider<ILoyaltyController> loyaltyControllerProvider) {
    return new LoyaltyRepository_Factory(dispatchersProvider, loyaltyControllerProvider);
  }

  // Can be called without providers when both dependencies are already at hand; the argument order
  // mirrors the constructor.
  public static LoyaltyRepository newInstance(IDispatchersProvider dispatchersProvider,
      ILoyaltyController loyaltyController) {
    return new LoyaltyRepository(dispatchersProvider, loyaltyController);
  }
}
