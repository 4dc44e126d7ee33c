/*
 * Passes the whole list of subscribe events to the use case's external UI event relay in a single
 * call, including an empty list.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.event.ExternalBetPlaceUIEvent

import io.reactivex.functions.Consumer

internal class BetUCInteractionSubscribeIfNecessaryClosure2(
    private val interaction: BetUC.Interaction
) : Consumer<List<ExternalBetPlaceUIEvent.Subscribe>> {
    override fun accept(subscribeEvents: List<ExternalBetPlaceUIEvent.Subscribe>) {
        interaction
            .betUc
            ._externalUiEvent
            .accept(subscribeEvents)
    }
}
