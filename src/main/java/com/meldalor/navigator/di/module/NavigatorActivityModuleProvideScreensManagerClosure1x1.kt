/*
 * Chooses the screen that shows a web payload, based only on the payload's isEmbedded flag.
 */
package com.meldalor.navigator.di.module

import com.meldalor.core.ui.view.screen.ExternalWebScreen
import com.meldalor.core.ui.view.screen.InternalWebScreen
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.web.ui.data.WebPayload

internal object NavigatorActivityModuleProvideScreensManagerClosure1x1 : Function1<WebPayload, AppScreen<*>> {
    /**
     * For example, isEmbedded true yields an InternalWebScreen and false an ExternalWebScreen;
     * both screens receive the same payload.
     */
    override operator fun invoke(payload: WebPayload): AppScreen<*> = if (payload.isEmbedded) {
        InternalWebScreen(payload)
    } else {
        ExternalWebScreen(payload)
    }
}
