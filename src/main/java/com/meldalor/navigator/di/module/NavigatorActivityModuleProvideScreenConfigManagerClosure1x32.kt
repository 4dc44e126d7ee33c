/*
 * Supplies ScreenConfig.primaryForward as the screen configuration for a single coupon history
 * payload; the payload's fields play no part.
 */
package com.meldalor.navigator.di.module

import com.meldalor.history.ui.data.SingleCouponHistoryPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x32 : Function1<SingleCouponHistoryPayload, ScreenConfig> {
    override operator fun invoke(payload: SingleCouponHistoryPayload) = ScreenConfig.primaryForward
}
