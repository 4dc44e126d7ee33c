/*
 * Forwards a send-notification event in the withdrawal state to the router, together with the
 * current state, the event's message and its navigateBack flag.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalSendNotification(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.SendNotification) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.SendNotification) = router.sendNotification(
        state = state,
        message = event.message,
        navigateBack = event.navigateBack,
    )
}
