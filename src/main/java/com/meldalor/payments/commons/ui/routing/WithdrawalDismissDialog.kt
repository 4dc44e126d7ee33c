/*
 * Handles dialog dismissal in the withdrawal state by passing only the current state to the
 * router; the dismiss event's contents are not read.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalDismissDialog(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.DismissDialog) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.DismissDialog) = router.dismissDialog(
        state = state
    )
}
