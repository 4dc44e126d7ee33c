/*
 * Assigns the Modal screen configuration to every EventCouponHistoryPayload. The payload is
 * accepted only for its type, and none of its fields are read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x11 : (EventCouponHistoryPayload) -> ScreenConfig {

    override fun invoke(payload: EventCouponHistoryPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
