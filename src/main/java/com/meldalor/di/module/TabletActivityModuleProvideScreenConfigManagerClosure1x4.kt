/*
 * Maps every IdentPayload to ScreenConfig.Modal, ignoring the payload's contents, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.ident.ui.data.IdentPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x4 : (IdentPayload) -> ScreenConfig {
	override fun invoke(payload: IdentPayload) = ScreenConfig.Modal
}
