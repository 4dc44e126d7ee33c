/*
 * Each EventCouponHistoryPayload is shown as ScreenConfig.Modal, since the payload is ignored and
 * no field of it changes the result.
 */
package com.meldalor.di.module

import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

/**
 * The configuration for [EventCouponHistoryPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x11 : (EventCouponHistoryPayload) -> ScreenConfig {
    override fun invoke(payload: EventCouponHistoryPayload) = ScreenConfig.Modal
}
