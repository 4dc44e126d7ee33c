/*
 * Builds the event screen configuration from PrimaryForward, with only the same-screen policy set
 * to OpenOnTop, whatever the payload holds.
 */
package com.meldalor.di.module

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x37 : (EventPayload) -> ScreenConfig {
    override fun invoke(payload: EventPayload): ScreenConfig {
        // Every other PrimaryForward setting carries over unchanged through copy.
        return ScreenConfig.PrimaryForward.copy(overrideSameScreenPolicy = OverrideSameScreenPolicy.OpenOnTop)
    }
}
