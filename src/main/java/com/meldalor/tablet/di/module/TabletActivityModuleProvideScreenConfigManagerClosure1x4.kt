/*
 * Maps every identification payload to the modal screen configuration, returning the same value
 * for any payload.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.process.ident.ui.data.IdentPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x4 : (IdentPayload) -> ScreenConfig {
    override fun invoke(payload: IdentPayload) = ScreenConfig.Modal
}
