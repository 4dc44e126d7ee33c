/*
 * Supplies a coupon item adapter for top events and cells by asking the wrapped module to build
 * one from a coupon use case. get() pulls an ICouponUC from its provider on each call and hands it
 * to the static proxy method, which invokes the module's provides method and rejects a null
 * result.
 */
package com.meldalor.top.tablet.di.module;

import com.meldalor.betting.domain.usecase.betplace.core.ICouponItemAdapterUC;
import com.meldalor.betting.domain.usecase.betplace.coupon.ICouponUC;
import com.meldalor.sdk.top.model.CellDTO;
import com.meldalor.sdk.top.model.TopEventDTO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabletTopCouponItemAdapterUCModule_ProvideTopCouponItemAdapterUCFactory implements Factory<ICouponItemAdapterUC<TopEventDTO, CellDTO>> {
  private final TabletTopCouponItemAdapterUCModule module;

  /**
   * Queried once per get() call, so the coupon use case passed to the module is whatever this
   * provider returns at that moment.
   */
  private final Provider<ICouponUC> couponUCProvider;

  public TabletTopCouponItemAdapterUCModule_ProvideTopCouponItemAdapterUCFactory(TabletTopCouponItemAdapterUCModule module, Provider<ICouponUC> couponUCProvider) {
    this.module = module;
    this.couponUCProvider = couponUCProvider;
  }

  @Override
  public ICouponItemAdapterUC<TopEventDTO, CellDTO> get() {
    return proxyProvideTopCouponItemAdapterUC(module, couponUCProvider.get());
  }

  public static TabletTopCouponItemAdapterUCModule_ProvideTopCouponItemAdapterUCFactory create(
      TabletTopCouponItemAdapterUCModule module, Provider<ICouponUC> couponUCProvider) {
    return new TabletTopCouponItemAdapterUCModule_ProvideTopCouponItemAdapterUCFactory(module, couponUCProvider);
  }

  public static ICouponItemAdapterUC<TopEventDTO, CellDTO> proxyProvideTopCouponItemAdapterUC(
      TabletTopCouponItemAdapterUCModule instance, ICouponUC couponUC) {
    
    // A null from the module raises NullPointerException with this message rather than being
    // handed to the caller.
    return Preconditions.checkNotNull(instance.provideTopCouponItemAdapterUC(couponUC), "Cannot return null from a non-@Nullable @Provides method");
  }
}
