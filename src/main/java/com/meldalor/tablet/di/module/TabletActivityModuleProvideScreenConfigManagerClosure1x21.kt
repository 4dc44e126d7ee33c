/*
 * Picks the screen configuration for a WebPayload from its isEmbedded flag.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.web.ui.data.WebPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x21 : (WebPayload) -> ScreenConfig {

    override fun invoke(payload: WebPayload): ScreenConfig {
        // The when covers both Boolean values, so it needs no else. An embedded page (true) opens
        // as Modal, and any other page (false) opens as PrimaryForward.
        return when (payload.isEmbedded) {
            true -> ScreenConfig.Modal
            false -> ScreenConfig.PrimaryForward
        }
    }
}
