/*
 * Maps any sign-in payload to the Modal screen configuration, never reading the payload's fields.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.signin.ui.data.SignInPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x3 : (SignInPayload) -> ScreenConfig {
    override fun invoke(payload: SignInPayload): ScreenConfig {
        return ScreenConfig.Modal
    }
}
