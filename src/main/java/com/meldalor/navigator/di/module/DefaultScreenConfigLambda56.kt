/*
 * Builds the config for EventPayload from primaryForward and changes only its same-screen policy.
 */
package com.meldalor.navigator.di.module

import com.meldalor.event.api.ui.data.EventPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy

/**
 * The copy keeps every other primaryForward property and sets overrideSameScreenPolicy to
 * OpenOnTop, leaving the shared preset untouched.
 */
internal val DefaultScreenConfigLambda56: (EventPayload) -> ScreenConfig = {
    ScreenConfig.primaryForward.copy(overrideSameScreenPolicy = OverrideSameScreenPolicy.OpenOnTop)
}
