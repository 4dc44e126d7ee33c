/*
 * Every SignInPayload gets ScreenConfig.Modal, because the payload is never read and its contents
 * cannot change it.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.signin.ui.data.SignInPayload

/**
 * The configuration for [SignInPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x2 : (SignInPayload) -> ScreenConfig {
    override fun invoke(payload: SignInPayload) = ScreenConfig.Modal
}
