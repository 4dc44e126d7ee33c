/*
 * Handles the back-pressed event in the withdrawal state by asking the router to go back from the
 * current state, always with addNotification false; nothing from the event is read.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalBackPressed(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.BackPressed) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(
        state: PaymentRouter.State.Withdrawal,
        event: PaymentRoutingEvent.BackPressed
    ): StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> =
        router.transitionBack(state = state, addNotification = false)
}
