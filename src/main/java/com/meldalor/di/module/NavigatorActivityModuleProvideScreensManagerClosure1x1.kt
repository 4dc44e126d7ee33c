/*
 * Chooses the screen for a web payload: embedded payloads get InternalWebScreen and all others
 * ExternalWebScreen, each built from the same payload.
 */
package com.meldalor.di.module

import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.core.impl.fon.web.ui.screen.ExternalWebScreen
import com.meldalor.core.impl.fon.web.ui.screen.InternalWebScreen
import com.meldalor.navigation.ui.screen.AppScreen

object NavigatorActivityModuleProvideScreensManagerClosure1x1 : (WebPayload) -> AppScreen<*> {
    override fun invoke(payload: WebPayload): AppScreen<*> {
        // Only the isEmbedded flag decides the branch; no other field is checked here.
        return if (payload.isEmbedded) {
            InternalWebScreen(payload)
        }
        else {
            ExternalWebScreen(payload)
        }
    }
}
