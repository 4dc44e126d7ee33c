/*
 * Consumer of the bet-process state that hides the bet widget once the process reports Success.
 * Any other state is ignored.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.gojuno.koptional.Optional
import io.reactivex.functions.Consumer

internal class SingleBetUCInteractionTerminatePlaceBetProcessClosure2(private val interaction: SingleBetUC.Interaction) :
    Consumer<Optional<BetInputStateVO.BetProcess>> {

    override fun accept(betProcessOptional: Optional<BetInputStateVO.BetProcess>) {
        // An empty Optional becomes null here and fails the is-check, so no event is sent.
        if (betProcessOptional.toNullable() is BetInputStateVO.BetProcess.Success) {
            interaction.singleBetUC.rxInternalUiEvent.accept(InternalBetPlaceUIEvent.HideBetWidget)
        }
    }
}
