/*
 * Maps every event payload to the primary root screen configuration, whatever values the payload
 * carries.
 */
package com.meldalor.tablet.di.module

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x28 : (EventPayload) -> ScreenConfig {
    override fun invoke(payload: EventPayload) = ScreenConfig.PrimaryRoot
}
