/*
 * The CartPayload is never read, so every cart maps to one detail: a fresh line context wrapped in
 * Open.
 */
package com.meldalor.di.module

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload

/**
 * Opens the line context as detail for [CartPayload].
 */
internal object TabletActivityModuleProvideMasterDetailMatcherClosure1x3 : (CartPayload) -> DetailMatchingBehaviorPayload.Open {
    /**
     * Nothing is shared between calls, since a new payload is constructed each time.
     */
    override fun invoke(payload: CartPayload) = DetailMatchingBehaviorPayload.Open(
        TabletLineContextPayload(),
    )
}
