/*
 * Maps every rules acceptance payload to the modal screen configuration, returning the same value
 * whatever the payload holds.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.rules.ui.data.RulesAcceptancePayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x26 : (RulesAcceptancePayload) -> ScreenConfig {
    override fun invoke(payload: RulesAcceptancePayload) = ScreenConfig.Modal
}
