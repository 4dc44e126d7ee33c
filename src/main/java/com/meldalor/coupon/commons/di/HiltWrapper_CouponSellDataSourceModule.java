/*
 * Dagger module whose only role is including CouponSellDataSourceModule's bindings.
 */
package com.meldalor.coupon.commons.di;

import dagger.Module;

@Module(
    includes = {
      CouponSellDataSourceModule.class,
    }
)
public final class HiltWrapper_CouponSellDataSourceModule {
}
