/*
 * Every AboutPayload maps to ScreenConfig.Modal, because the payload is never read and its
 * contents cannot alter it.
 */
package com.meldalor.di.module

import com.meldalor.about.ui.data.AboutPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

/**
 * The configuration for [AboutPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x18 : (AboutPayload) -> ScreenConfig {
    override fun invoke(payload: AboutPayload) = ScreenConfig.Modal
}
