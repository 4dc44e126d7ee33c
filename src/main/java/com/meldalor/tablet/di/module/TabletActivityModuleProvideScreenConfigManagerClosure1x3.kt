/*
 * Maps every sign-up payload to the modal screen configuration, returning the same value for any
 * payload.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.signup.ui.data.SignUpPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x3 : (SignUpPayload) -> ScreenConfig {
    override fun invoke(payload: SignUpPayload) = ScreenConfig.Modal
}
