/*
 * Pairs an internal bet-place UI event with the optional last successful bet process and turns
 * them into a list of external UI events.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction

internal object BetUCPresentationExternalUiEventClosure2 : BiFunction<InternalBetPlaceUIEvent, Optional<BetInputStateVO.BetProcess.Success>, List<ExternalBetPlaceUIEvent>> {
    /**
     * An empty Optional is passed on as null, and BetUcUtil.mapInternalUiEventToExternalUiEvents
     * does the actual mapping.
     */
    override fun apply(internalUiEvent: InternalBetPlaceUIEvent, lastBetSuccess: Optional<BetInputStateVO.BetProcess.Success>): List<ExternalBetPlaceUIEvent> =
        BetUcUtil.mapInternalUiEventToExternalUiEvents(internalUiEvent, lastBetSuccess.toNullable())
}
