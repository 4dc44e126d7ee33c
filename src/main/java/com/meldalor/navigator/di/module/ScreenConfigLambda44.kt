/*
 * Maps any SingleCouponHistoryPayload to ScreenConfig.primaryForward; the payload is never read,
 * so every such screen gets one fixed config.
 */
package com.meldalor.navigator.di.module

import com.meldalor.history.api.ui.data.SingleCouponHistoryPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal object ScreenConfigLambda44 : Function1<SingleCouponHistoryPayload, ScreenConfig> {
    public override operator fun invoke(payload: SingleCouponHistoryPayload): ScreenConfig = ScreenConfig.primaryForward
}
