/*
 * Every TopPayload maps to the same detail, because the payload is never read and its contents
 * cannot change the result.
 */
package com.meldalor.di.module

import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.tablet.linecontext.ui.data.TabletLineContextPayload
import com.meldalor.top.ui.data.TopPayload

/**
 * Opens the line context as detail for [TopPayload].
 */
internal object TabletActivityModuleProvideMasterDetailMatcherClosure1x1 : (TopPayload) -> DetailMatchingBehaviorPayload.Open {
    /**
     * A fresh TabletLineContextPayload is built on each call.
     */
    override fun invoke(payload: TopPayload) = DetailMatchingBehaviorPayload.Open(
        TabletLineContextPayload(),
    )
}
