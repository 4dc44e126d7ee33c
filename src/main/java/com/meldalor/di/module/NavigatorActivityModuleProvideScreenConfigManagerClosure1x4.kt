/*
 * Maps any sign-up payload to the Modal screen configuration, never reading the payload's fields.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.signup.ui.data.SignUpPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x4 : (SignUpPayload) -> ScreenConfig {
    override fun invoke(payload: SignUpPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
