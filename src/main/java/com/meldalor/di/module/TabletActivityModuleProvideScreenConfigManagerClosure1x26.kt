/*
 * Maps every RulesAcceptancePayload to ScreenConfig.Modal without reading the payload, so all such
 * screens share one configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.rules.ui.data.RulesAcceptancePayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x26 : (RulesAcceptancePayload) -> ScreenConfig {
	override fun invoke(payload: RulesAcceptancePayload) = ScreenConfig.Modal
}
