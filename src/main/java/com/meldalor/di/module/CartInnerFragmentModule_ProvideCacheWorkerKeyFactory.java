/*
 * Supplies a String key by passing the cart type from its provider to
 * CartInnerFragmentModule.provideCacheWorkerKey. The type is resolved again on each get(), so the
 * key follows whatever cart type that provider yields at that moment. A null key fails with a
 * NullPointerException.
 */
package com.meldalor.di.module;

import com.meldalor.data.vo.CartInnerPayloadVO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartInnerFragmentModule_ProvideCacheWorkerKeyFactory implements Factory<String> {
  private final CartInnerFragmentModule module;

  private final Provider<CartInnerPayloadVO.Type> typeProvider;

  public CartInnerFragmentModule_ProvideCacheWorkerKeyFactory(CartInnerFragmentModule module,
      Provider<CartInnerPayloadVO.Type> typeProvider) {
    this.module = module;
    this.typeProvider = typeProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideCacheWorkerKey(typeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartInnerFragmentModule_ProvideCacheWorkerKeyFactory create(
      CartInnerFragmentModule module, Provider<CartInnerPayloadVO.Type> typeProvider) {
    return new CartInnerFragmentModule_ProvideCacheWorkerKeyFactory(module, typeProvider);
  }

  /**
   * Same computation for a caller that already holds the cart type; no provider is read here.
   */
  public static String proxyProvideCacheWorkerKey(CartInnerFragmentModule instance,
      CartInnerPayloadVO.Type type) {
    return Preconditions.checkNotNull(
        instance.provideCacheWorkerKey(type), "Cannot return null from a non-@Nullable @Provides method");
  }
}
