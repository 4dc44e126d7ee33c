/*
 * Maps every SignUpPayload to ScreenConfig.Modal, ignoring the payload's contents, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.signup.ui.data.SignUpPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x3 : (SignUpPayload) -> ScreenConfig {
	override fun invoke(payload: SignUpPayload) = ScreenConfig.Modal
}
