/*
 * Maps every ResultsFilterPayload to ScreenConfig.Modal, never reading the payload, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.results.ui.data.ResultsFilterPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x27 : (ResultsFilterPayload) -> ScreenConfig {
	override fun invoke(payload: ResultsFilterPayload) = ScreenConfig.Modal
}
