/*
 * Chooses the screen class for a web payload, creating a new screen object on each call and
 * passing it the same payload.
 */
package com.meldalor.tablet.di.module

import com.meldalor.core.ui.view.screen.ExternalWebScreen
import com.meldalor.core.ui.view.screen.InternalWebScreen
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.web.ui.data.WebPayload

internal object TabletActivityModuleProvideScreensManagerClosure1x1 : (WebPayload) -> AppScreen<*> {
    /**
     * The embedded flag alone decides the branch: true yields the internal web screen, false the
     * external one.
     */
    override fun invoke(payload: WebPayload): AppScreen<*> = if (payload.isEmbedded) {
        InternalWebScreen(payload)
    } else {
        ExternalWebScreen(payload)
    }
}
