/*
 * Maps a bet settings payload to the ScreenConfig.ModalDialog screen configuration, ignoring every
 * value held in the payload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.betting.ui.view.data.BetSettingsPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x7 : Function1<BetSettingsPayload, ScreenConfig> {
    override operator fun invoke(payload: BetSettingsPayload) = ScreenConfig.ModalDialog
}
