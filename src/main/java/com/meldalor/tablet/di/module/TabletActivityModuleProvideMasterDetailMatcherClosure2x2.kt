/*
 * Maps an EventPayload to an Open detail-matching result that wraps a new
 * TabletLineContextPayload. The payload's contents play no part, so every event screen gets the
 * same kind of detail on each call.
 */
package com.meldalor.tablet.di.module

import com.meldalor.event.ui.data.EventPayload
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload

internal object TabletActivityModuleProvideMasterDetailMatcherClosure2x2 : (EventPayload) -> DetailMatchingBehaviorPayload.Open {

    override fun invoke(payload: EventPayload): DetailMatchingBehaviorPayload.Open {
        return DetailMatchingBehaviorPayload.Open(TabletLineContextPayload())
    }
}
