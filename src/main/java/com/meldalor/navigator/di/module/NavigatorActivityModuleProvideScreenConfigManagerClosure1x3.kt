/*
 * Maps a sign-in payload to a screen configuration, returning ScreenConfig.Modal without reading
 * any field of the payload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.signin.ui.data.SignInPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x3 : Function1<SignInPayload, ScreenConfig> {
    override operator fun invoke(payload: SignInPayload) = ScreenConfig.Modal
}
