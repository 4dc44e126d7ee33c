/*
 * Turns one event view object into a single-entry map from its id to its event.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.line.model.Event

internal object EventViewModelCollectEventDTOsClosure : (EventVO) -> Map<Int, Event> {
    override fun invoke(eventVO: EventVO) = hashMapOf(eventVO.id to eventVO.event)
}
