/*
 * Empty Dagger module that only includes CouponHistoryNotificationUCModule.
 */
package com.meldalor.history.commons.di;

@dagger.Module(
    includes = CouponHistoryNotificationUCModule.class
)
public final class HiltWrapper_CouponHistoryNotificationUCModule {
}
