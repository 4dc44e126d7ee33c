/*
 * Maps every EventPayload to ScreenConfig.PrimaryRoot, ignoring the payload's contents, as a
 * stateless singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x28 : (EventPayload) -> ScreenConfig {
	override fun invoke(payload: EventPayload) = ScreenConfig.PrimaryRoot
}
