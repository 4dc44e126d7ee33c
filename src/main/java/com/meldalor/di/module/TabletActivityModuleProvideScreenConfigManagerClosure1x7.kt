/*
 * Maps every ResponsibleGamingPayload to ScreenConfig.Modal without reading the payload, so all
 * such screens share one configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.responsiblegaming.ui.data.ResponsibleGamingPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x7 : (ResponsibleGamingPayload) -> ScreenConfig {
	override fun invoke(payload: ResponsibleGamingPayload) = ScreenConfig.Modal
}
