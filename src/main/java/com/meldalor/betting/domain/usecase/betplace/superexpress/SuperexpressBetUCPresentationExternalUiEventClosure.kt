/*
 * Maps one internal bet-place UI event into a list of external superexpress UI events by
 * delegating to the shared utility. The object holds no state, so one instance serves every call.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.betting.domain.usecase.betplace.superexpress.internal.SuperexpressBetUcUtil
import com.meldalor.betting.ui.event.ExternalSuperexpressBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Function

internal object SuperexpressBetUCPresentationExternalUiEventClosure : Function<InternalBetPlaceUIEvent, List<ExternalSuperexpressBetPlaceUIEvent>> {
    override fun apply(uiEvent: InternalBetPlaceUIEvent) = SuperexpressBetUcUtil.mapInternalUiEventToExternalUiEvents(uiEvent)
}
