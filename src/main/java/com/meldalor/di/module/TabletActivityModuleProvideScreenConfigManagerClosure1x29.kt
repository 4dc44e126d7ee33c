/*
 * Maps every CartPayload to ScreenConfig.PrimaryRoot without reading the payload, as a stateless
 * singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x29 : (CartPayload) -> ScreenConfig {
	override fun invoke(payload: CartPayload) = ScreenConfig.PrimaryRoot
}
