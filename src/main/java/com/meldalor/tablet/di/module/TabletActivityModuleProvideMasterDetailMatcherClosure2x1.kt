/*
 * Maps a TopPayload to an Open detail-matching result that wraps a newly built
 * TabletLineContextPayload. The incoming payload is never read, so every top screen is given the
 * same kind of detail.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload
import com.meldalor.top.ui.data.TopPayload

internal object TabletActivityModuleProvideMasterDetailMatcherClosure2x1 : (TopPayload) -> DetailMatchingBehaviorPayload.Open {

    override fun invoke(payload: TopPayload): DetailMatchingBehaviorPayload.Open {
        return DetailMatchingBehaviorPayload.Open(TabletLineContextPayload())
    }
}
