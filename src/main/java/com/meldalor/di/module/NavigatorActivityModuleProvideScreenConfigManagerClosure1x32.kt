/*
 * Gives every single coupon history payload the PrimaryForward screen configuration; its contents
 * are never read, so all values map alike.
 */
package com.meldalor.di.module

import com.meldalor.history.ui.data.SingleCouponHistoryPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x32 : (SingleCouponHistoryPayload) -> ScreenConfig {
    override fun invoke(payload: SingleCouponHistoryPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
