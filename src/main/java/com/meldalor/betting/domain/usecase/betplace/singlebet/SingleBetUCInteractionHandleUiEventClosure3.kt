/*
 * Action that hides the bet widget at once by pushing HideBetWidget into the single-bet use case's
 * internal UI event stream.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import io.reactivex.functions.Action

internal class SingleBetUCInteractionHandleUiEventClosure3(private val interaction: SingleBetUC.Interaction) : Action {

    override fun run() {
        interaction.singleBetUC.rxInternalUiEvent.accept(InternalBetPlaceUIEvent.HideBetWidget)
    }
}
