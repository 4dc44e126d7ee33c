package com.meldalor.di.module

import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

/**
 * The configuration for [WebPayload]: modal when embedded, primary forward otherwise.
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x21 : (WebPayload) -> ScreenConfig {
    /**
     * Only the embedded flag decides: true gives modal, false pushes forward on the primary stack.
     */
    override fun invoke(payload: WebPayload) =
        if (payload.isEmbedded) ScreenConfig.Modal else ScreenConfig.PrimaryForward
}
