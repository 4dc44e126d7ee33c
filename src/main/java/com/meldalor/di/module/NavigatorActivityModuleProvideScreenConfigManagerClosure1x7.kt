/*
 * Gives every bet settings payload the ModalDialog configuration, unlike the plain Modal used
 * elsewhere; the payload is never read.
 */
package com.meldalor.di.module

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x7 : (BetSettingsPayload) -> ScreenConfig {
    override fun invoke(payload: BetSettingsPayload): ScreenConfig {
        return ScreenConfig.ModalDialog
    }
}
