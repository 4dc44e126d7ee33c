/*
 * Shows a dialog from the withdrawal state by forwarding the current state to the router. The
 * event's dialog creator, its terminateOnCancel flag and its isCancelable flag are passed along
 * unchanged.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalShowDialog(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.ShowDialog) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.ShowDialog) = router.showDialog(
        state = state,
        dialogCreator = event.dialogCreator,
        terminateOnCancel = event.terminateOnCancel,
        isCancelable = event.isCancelable
    )
}
