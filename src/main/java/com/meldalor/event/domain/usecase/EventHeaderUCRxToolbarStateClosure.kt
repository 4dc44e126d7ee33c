/*
 * An RxJava mapping function that converts an EventHeaderGeneralInfo into an EventToolbarState.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.ui.vo.EventToolbarState

import io.reactivex.functions.Function

internal object EventHeaderUCRxToolbarStateClosure : Function<EventHeaderGeneralInfo, EventToolbarState> {

    /**
     * Holds no state of its own, so the single object instance can be shared by any stream.
     */
    override fun apply(eventHeaderGeneralInfo: EventHeaderGeneralInfo): EventToolbarState {
        return EventHeaderUCUtil.mapToolbarState(eventHeaderGeneralInfo)
    }
}
