/*
 * Returns the first successful lineup value from the event agent for any translation state; the
 * state itself is ignored.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.event.domain.model.LineupData
import com.meldalor.event.ui.vo.EventTranslationState
import com.meldalor.utils.filterSuccess

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class EventHeaderUCInteractionClosure7(private val interaction: EventHeaderUC.Interaction) : Function<EventTranslationState, Observable<LineupData>> {

    /**
     * Without take(1), every later lineup update would repeat the downstream action.
     */
    override fun apply(it: EventTranslationState) = interaction.eventHeaderUC.eventAgent.rxLineupData.filterSuccess().take(1L)
}
