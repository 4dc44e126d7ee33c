/*
 * Derives the cart type by passing the CartInnerFragment from its provider to
 * CartInnerFragmentModule.provideCartType. The fragment is fetched only when get() runs, not at
 * construction. A null type is rejected with a NullPointerException rather than handed on.
 */
package com.meldalor.di.module;

import com.meldalor.data.vo.CartInnerPayloadVO;
import com.meldalor.ui.view.fragment.CartInnerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartInnerFragmentModule_ProvideCartTypeFactory implements Factory<CartInnerPayloadVO.Type> {
  private final CartInnerFragmentModule module;

  private final Provider<CartInnerFragment> fragmentProvider;

  public CartInnerFragmentModule_ProvideCartTypeFactory(CartInnerFragmentModule module,
      Provider<CartInnerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Fetches the fragment, then calls the module; nothing is cached, so a repeated get() computes
   * the type from the fragment again.
   */
  @Override
  public CartInnerPayloadVO.Type get() {
    return Preconditions.checkNotNull(
        module.provideCartType(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CartInnerFragmentModule_ProvideCartTypeFactory create(
      CartInnerFragmentModule module, Provider<CartInnerFragment> fragmentProvider) {
    return new CartInnerFragmentModule_ProvideCartTypeFactory(module, fragmentProvider);
  }

  /**
   * For a caller that already holds the fragment; the same null rule applies.
   */
  public static CartInnerPayloadVO.Type proxyProvideCartType(CartInnerFragmentModule instance,
      CartInnerFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideCartType(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
