/*
 * Chooses the web screen for a WebPayload by its isEmbedded flag, passing the same payload to
 * whichever screen is built.
 */
package com.meldalor.di.module

import com.meldalor.core.ui.view.data.WebPayload
import com.meldalor.core.impl.fon.web.ui.screen.ExternalWebScreen
import com.meldalor.core.impl.fon.web.ui.screen.InternalWebScreen
import com.meldalor.navigation.ui.screen.AppScreen

internal object TabletActivityModuleProvideScreensManagerClosure1x1 : (WebPayload) -> AppScreen<*> {
	/**
	 * Only true selects InternalWebScreen; every other value takes the else branch and yields
	 * ExternalWebScreen.
	 */
	override fun invoke(payload: WebPayload): AppScreen<*> = when (payload.isEmbedded) {
		true -> InternalWebScreen(payload)
		else -> ExternalWebScreen(payload)
	}
}
