/*
 * Maps a SuperexpressHistoryPayload to an Open detail-matching result. Unlike the line-context
 * matchers, it wraps a new TabletSuperexpressContextPayload. The history payload's fields are
 * never read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressContextPayload
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload

internal object TabletActivityModuleProvideMasterDetailMatcherClosure2x4 :
    (SuperexpressHistoryPayload) -> DetailMatchingBehaviorPayload.Open {

    override fun invoke(payload: SuperexpressHistoryPayload): DetailMatchingBehaviorPayload.Open {
        return DetailMatchingBehaviorPayload.Open(TabletSuperexpressContextPayload())
    }
}
