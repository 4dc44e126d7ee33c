/*
 * Supplies a PaymentFacilitiesAdapter for Dagger by passing the PaymentFacilitiesFragment from
 * fragmentProvider to the module's provideAdapter. get() asks the Provider every time and stores
 * no adapter, so the module method runs on each request. A null adapter from the module is turned
 * into a NullPointerException with the given message. The static proxy makes the same checked call
 * with a fragment supplied directly.
 */
package com.meldalor.di.module;

import com.meldalor.ui.view.adapter.PaymentFacilitiesAdapter;
import com.meldalor.ui.view.fragment.PaymentFacilitiesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentFacilitiesFragmentModule_ProvideAdapterFactory implements Factory<PaymentFacilitiesAdapter> {
  private final PaymentFacilitiesFragmentModule module;

  private final Provider<PaymentFacilitiesFragment> fragmentProvider;

  public PaymentFacilitiesFragmentModule_ProvideAdapterFactory(PaymentFacilitiesFragmentModule module, Provider<PaymentFacilitiesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PaymentFacilitiesAdapter get() {
    // The fragment is resolved at call time rather than in the constructor, so the adapter is
    // built around whichever fragment instance the Provider returns at that moment.
    return Preconditions.checkNotNull(
        module.provideAdapter(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentFacilitiesFragmentModule_ProvideAdapterFactory create(PaymentFacilitiesFragmentModule module, Provider<PaymentFacilitiesFragment> fragmentProvider) {
    return new PaymentFacilitiesFragmentModule_ProvideAdapterFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link PaymentFacilitiesFragmentModule#provideAdapter(PaymentFacilitiesFragment)}.
   */
  public static PaymentFacilitiesAdapter proxyProvideAdapter(PaymentFacilitiesFragmentModule instance, PaymentFacilitiesFragment fragment) {
    return Preconditions.checkNotNull(
        instance.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
