/*
 * Maps a phone change payload to ScreenConfig.modal as its screen configuration, without using any
 * data the payload carries.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x6 : Function1<PhoneChangePayload, ScreenConfig> {
    override operator fun invoke(payload: PhoneChangePayload) = ScreenConfig.modal
}
