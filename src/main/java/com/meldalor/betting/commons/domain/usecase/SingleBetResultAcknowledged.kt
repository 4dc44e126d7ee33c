/*
 * Handles acknowledgement of a successful bet result while in SingleBet: the machine stays in
 * SingleBet and returns HideBottomSheet as its only action.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

class SingleBetResultAcknowledged(
    private val stateDefinition: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.SingleBet>
) : (IBetStateManager.State.SingleBet, IBetStateManager.Event.BetSuccessfulResultAcknowledged) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {

    /**
     * Like the import, add-to-cart and deselect handlers, this returns dontTransition rather than
     * a new state. The event carries nothing that the handler reads.
     */
    override fun invoke(
        state: IBetStateManager.State.SingleBet,
        event: IBetStateManager.Event.BetSuccessfulResultAcknowledged
    ): StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> =
        with(stateDefinition) { state.dontTransition(listOf(BetStateAction.HideBottomSheet)) }
}
