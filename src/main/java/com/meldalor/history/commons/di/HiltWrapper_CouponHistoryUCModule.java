/*
 * Empty Dagger module that only includes CouponHistoryUCModule.
 */
package com.meldalor.history.commons.di;

@dagger.Module(
    includes = CouponHistoryUCModule.class
)
public final class HiltWrapper_CouponHistoryUCModule {
}
