/*
 * Chooses the screen for a web payload by its isEmbedded flag: embedded content goes to
 * InternalWebScreen, anything else to ExternalWebScreen, and the same payload instance is passed
 * to whichever screen is chosen.
 */
package com.meldalor.navigator.di.module

import com.meldalor.core.impl.fon.web.ui.screen.ExternalWebScreen
import com.meldalor.core.impl.fon.web.ui.screen.InternalWebScreen
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.navigation.api.screen.AppScreen

object WebPayloadScreenSelector : (WebPayload) -> AppScreen<*> {
    override fun invoke(registerScreen: WebPayload): AppScreen<*> {
        return if (registerScreen.isEmbedded) {
            InternalWebScreen(registerScreen)
        } else {
            ExternalWebScreen(registerScreen)
        }
    }
}
