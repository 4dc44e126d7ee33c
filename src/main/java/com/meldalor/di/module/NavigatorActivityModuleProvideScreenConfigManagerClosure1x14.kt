/*
 * Stateless object implementing (EventCouponHistoryPayload) -> ScreenConfig that yields
 * ScreenConfig.Modal regardless of which payload is passed in.
 */
package com.meldalor.di.module

import com.meldalor.coupon.ui.data.EventCouponHistoryPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x14 : (EventCouponHistoryPayload) -> ScreenConfig {

    override fun invoke(payload: EventCouponHistoryPayload): ScreenConfig = ScreenConfig.Modal
}
