/*
 * Function object that maps each AboutPayload to ScreenConfig.Modal, ignoring the payload's
 * contents entirely.
 */
package com.meldalor.di.module

import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x20 : (AboutPayload) -> ScreenConfig {

    override fun invoke(payload: AboutPayload): ScreenConfig = ScreenConfig.Modal
}
