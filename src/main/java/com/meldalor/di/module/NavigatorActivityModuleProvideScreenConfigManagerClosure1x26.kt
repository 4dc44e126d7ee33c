/*
 * Returns ScreenConfig.ModalDialog, not ScreenConfig.Modal, for any BetSettingsPayload; the
 * argument is ignored and the object keeps no state.
 */
package com.meldalor.di.module

import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x26 : (BetSettingsPayload) -> ScreenConfig {

    override fun invoke(payload: BetSettingsPayload): ScreenConfig = ScreenConfig.ModalDialog
}
