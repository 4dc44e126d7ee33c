/*
 * Stateless RxJava Function that turns EventHeaderGeneralInfo into an EventToolbarState by
 * delegating entirely to EventHeaderUCUtil.mapToolbarState.
 */
package com.meldalor.event.domain.usecase.eventheader

import com.meldalor.event.impl.domain.internal.EventHeaderGeneralInfo
import com.meldalor.event.domain.internal.EventHeaderUCUtil
import com.meldalor.event.ui.vo.EventToolbarState

import io.reactivex.functions.Function

internal object EventHeaderUCRxToolbarStateClosure : Function<EventHeaderGeneralInfo, EventToolbarState> {

    override fun apply(it: EventHeaderGeneralInfo): EventToolbarState {
        return EventHeaderUCUtil.mapToolbarState(it)
    }

}
