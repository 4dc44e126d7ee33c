package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * Signals a state change and forwards the side effect actions of valid transitions to the manager.
 */
private class BottomSheetBetStateManagerTransitionHandler(
    private val manager: BottomSheetBetStateManager
) : (StateMachine.Transition<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>) -> Unit {

    override fun invoke(transition: StateMachine.Transition<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>) {
        // Fires on every transition, invalid ones included, so listeners re-read state even when
        // no transition was applied.
        manager.rxStateChangeSignal.accept(Unit)

        // Only valid transitions carry actions; a null side effect means nothing is forwarded.
        if (transition is StateMachine.Transition.Valid) {
            transition.sideEffect?.let { actions ->
                manager.notifyOnActions(actions)
            }
        }
    }
}
