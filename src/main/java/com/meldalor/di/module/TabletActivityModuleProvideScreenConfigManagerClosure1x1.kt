/*
 * Only couponSegment decides TopPayload's screen configuration, so nothing else in the payload
 * affects the result.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.top.ui.data.TopPayload

/**
 * The configuration for [TopPayload]; a coupon segment replaces the same screen.
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x1 : (TopPayload) -> ScreenConfig {
    override fun invoke(payload: TopPayload) =
        if (payload.couponSegment != null) {
            // copy keeps PrimaryRoot's other settings and changes only the same-screen policy to
            // Replace.
            ScreenConfig.PrimaryRoot.copy(
                overrideSameScreenPolicy = OverrideSameScreenPolicy.Replace,
            )
        } else {
            // A null couponSegment returns PrimaryRoot as is.
            ScreenConfig.PrimaryRoot
        }
}
