/*
 * Maps every cart payload to the primary root screen configuration, without inspecting the payload
 * at all.
 */
package com.meldalor.tablet.di.module

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x29 : (CartPayload) -> ScreenConfig {
    override fun invoke(payload: CartPayload) = ScreenConfig.PrimaryRoot
}
