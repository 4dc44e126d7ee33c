/*
 * Chooses the screen configuration for a TopPayload. The result is always built from PrimaryRoot;
 * only its same-screen override policy can change.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.top.ui.data.TopPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x1 : (TopPayload) -> ScreenConfig {

    override fun invoke(payload: TopPayload): ScreenConfig {
        // A non-null couponSegment returns a copy of PrimaryRoot with the policy set to Replace. A
        // null couponSegment returns PrimaryRoot unchanged, keeping whatever policy it carries by
        // default.
        return if (payload.couponSegment != null) {
            ScreenConfig.PrimaryRoot
                .copy(overrideSameScreenPolicy = OverrideSameScreenPolicy.Replace)
        } else {
            ScreenConfig.PrimaryRoot
        }
    }
}
