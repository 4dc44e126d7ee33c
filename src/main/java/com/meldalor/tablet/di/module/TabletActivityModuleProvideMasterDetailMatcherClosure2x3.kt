/*
 * Maps a CartPayload to an Open detail-matching result that wraps a new TabletLineContextPayload.
 * The cart payload itself is never inspected, so every call returns the same kind of result.
 */
package com.meldalor.tablet.di.module

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload

internal object TabletActivityModuleProvideMasterDetailMatcherClosure2x3 : (CartPayload) -> DetailMatchingBehaviorPayload.Open {

    override fun invoke(payload: CartPayload): DetailMatchingBehaviorPayload.Open {
        return DetailMatchingBehaviorPayload.Open(TabletLineContextPayload())
    }
}
