/*
 * Yields an ICouponSellPreferencesProvider by resolving the ICacheFactory provider and passing the
 * cache factory to the module's provideCouponSellPreferencesProvider; the result is the type that
 * the bet-sell factory consumes.
 */
package com.meldalor.history.di.module;

import com.meldalor.betting.domain.provider.ICouponSellPreferencesProvider;
import com.meldalor.data.cache.contract.ICacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponSellAndSubscriptionUCModule_ProvideCouponSellPreferencesProviderFactory implements Factory<ICouponSellPreferencesProvider> {
  private final CouponSellAndSubscriptionUCModule module;

  private final Provider<ICacheFactory> cacheFactoryProvider;

  public CouponSellAndSubscriptionUCModule_ProvideCouponSellPreferencesProviderFactory(
      CouponSellAndSubscriptionUCModule module,
      Provider<ICacheFactory> cacheFactoryProvider) {
    this.module = module;
    this.cacheFactoryProvider = cacheFactoryProvider;
  }

  @Override
  public ICouponSellPreferencesProvider get() {
    // The cache factory is fetched on each get() and the module method runs again each time, since
    // this class keeps no result.
    return proxyProvideCouponSellPreferencesProvider(module, cacheFactoryProvider.get());
  }

  public static CouponSellAndSubscriptionUCModule_ProvideCouponSellPreferencesProviderFactory create(
      CouponSellAndSubscriptionUCModule module,
      Provider<ICacheFactory> cacheFactoryProvider) {
    return new CouponSellAndSubscriptionUCModule_ProvideCouponSellPreferencesProviderFactory(module, cacheFactoryProvider);
  }

  public static ICouponSellPreferencesProvider proxyProvideCouponSellPreferencesProvider(
      CouponSellAndSubscriptionUCModule instance, ICacheFactory cacheFactory) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null result.
    return Preconditions.checkNotNull(instance.provideCouponSellPreferencesProvider(cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
