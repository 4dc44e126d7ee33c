/*
 * Maps every SessionLimitsPayload to ScreenConfig.Modal without reading the payload, so all such
 * screens share one configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.ui.data.SessionLimitsPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x9 : (SessionLimitsPayload) -> ScreenConfig {
	override fun invoke(payload: SessionLimitsPayload) = ScreenConfig.Modal
}
