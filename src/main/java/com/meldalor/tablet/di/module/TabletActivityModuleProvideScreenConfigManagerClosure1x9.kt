/*
 * Maps every session limits payload to the modal screen configuration; the payload is accepted but
 * none of its fields are read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x9 : (SessionLimitsPayload) -> ScreenConfig {
    override fun invoke(payload: SessionLimitsPayload) = ScreenConfig.Modal
}
