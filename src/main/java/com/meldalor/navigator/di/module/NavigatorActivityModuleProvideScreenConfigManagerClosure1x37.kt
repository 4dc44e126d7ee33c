/*
 * Builds the screen configuration for an event payload from ScreenConfig.primaryForward, differing
 * from it only in the same-screen policy.
 */
package com.meldalor.navigator.di.module

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x37 : Function1<EventPayload, ScreenConfig> {
    /**
     * copy leaves primaryForward unchanged and keeps all of its other settings; only
     * overrideSameScreenPolicy becomes OpenOnTop.
     */
    override operator fun invoke(payload: EventPayload) = ScreenConfig.primaryForward.copy(
        overrideSameScreenPolicy = OverrideSameScreenPolicy.OpenOnTop,
    )
}
