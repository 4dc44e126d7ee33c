/*
 * The EventPayload is never read, so each event opens the same line context detail whatever it
 * holds.
 */
package com.meldalor.di.module

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload

/**
 * Opens the line context as detail for [EventPayload].
 */
internal object TabletActivityModuleProvideMasterDetailMatcherClosure1x2 : (EventPayload) -> DetailMatchingBehaviorPayload.Open {
    /**
     * A new, argument-less context payload is created for every call.
     */
    override fun invoke(payload: EventPayload) = DetailMatchingBehaviorPayload.Open(
        TabletLineContextPayload(),
    )
}
