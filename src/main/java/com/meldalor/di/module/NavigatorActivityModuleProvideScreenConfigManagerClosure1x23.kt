/*
 * Chooses the ScreenConfig from WebPayload.isEmbedded: true yields ScreenConfig.Modal and false
 * yields ScreenConfig.PrimaryForward; no other field of the payload is read.
 */
package com.meldalor.di.module

import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x23 : (WebPayload) -> ScreenConfig {

    override fun invoke(payload: WebPayload): ScreenConfig =
        if (payload.isEmbedded) {
            ScreenConfig.Modal
        } else {
            ScreenConfig.PrimaryForward
        }
}
