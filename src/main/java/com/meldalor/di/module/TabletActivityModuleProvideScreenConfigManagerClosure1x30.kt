/*
 * Maps every ChatPayload to ScreenConfig.PrimaryRoot without reading the payload, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.chat.ui.data.ChatPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x30 : (ChatPayload) -> ScreenConfig {
	override fun invoke(payload: ChatPayload) = ScreenConfig.PrimaryRoot
}
