/*
 * Maps every CartPayload to ScreenConfig.PrimaryRoot without looking at the payload; the object
 * holds no state.
 */
package com.meldalor.di.module

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x25 : (CartPayload) -> ScreenConfig {

    override fun invoke(payload: CartPayload): ScreenConfig = ScreenConfig.PrimaryRoot
}
