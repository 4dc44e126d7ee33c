/*
 * Pulls the SDK resource of event handlers out of a line data bundle, as a stream mapping step.
 */
package com.meldalor.line.tablet.domain.repository

import com.meldalor.core.Resource
import com.meldalor.sdk.tablet.line.dto.TabletLineDataBundle
import com.meldalor.sdk.tablet.line.util.EventHandler

import io.reactivex.functions.Function

internal object TabletLineRepositoryGetLineOrLiveEventsClosure : Function<TabletLineDataBundle, Resource<List<EventHandler>>> {

    /**
     * Holds no state, so this one object instance can be reused across streams.
     */
    override fun apply(it: TabletLineDataBundle): Resource<List<EventHandler>> = it.resource

}
