/*
 * Each PhoneChangePayload maps to ScreenConfig.Modal, since the argument is ignored and its
 * contents never change the chosen configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload

/**
 * The configuration for [PhoneChangePayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x15 : (PhoneChangePayload) -> ScreenConfig {
    override fun invoke(payload: PhoneChangePayload) = ScreenConfig.Modal
}
