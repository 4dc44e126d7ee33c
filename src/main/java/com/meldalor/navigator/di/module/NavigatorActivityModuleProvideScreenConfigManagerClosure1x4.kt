/*
 * Maps a sign-up payload to the screen configuration ScreenConfig.modal, returned without reading
 * any field of the payload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.process.signup.ui.data.SignUpPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x4 : Function1<SignUpPayload, ScreenConfig> {
    override operator fun invoke(payload: SignUpPayload) = ScreenConfig.modal
}
