/*
 * This matcher targets the superexpress context rather than the line context used by the other
 * matchers, and never reads the history payload, so all history payloads open one detail.
 */
package com.meldalor.di.module

import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressContextPayload
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload

/**
 * Opens the superexpress context as detail for [SuperexpressHistoryPayload].
 */
internal object TabletActivityModuleProvideMasterDetailMatcherClosure1x4 : (SuperexpressHistoryPayload) -> DetailMatchingBehaviorPayload.Open {
    /**
     * A new context payload is constructed for each call.
     */
    override fun invoke(payload: SuperexpressHistoryPayload) = DetailMatchingBehaviorPayload.Open(
        TabletSuperexpressContextPayload(),
    )
}
