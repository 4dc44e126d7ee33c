/*
 * Every EmailChangePayload maps to ScreenConfig.Modal, because the payload is never read and no
 * field can change that.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.process.emailchange.ui.data.EmailChangePayload

/**
 * The configuration for [EmailChangePayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x12 : (EmailChangePayload) -> ScreenConfig {
    override fun invoke(payload: EmailChangePayload) = ScreenConfig.Modal
}
