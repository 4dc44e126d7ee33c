/*
 * Handles show-notification in the withdrawal state. No message is forwarded: only the current
 * state and the event's navigateBack flag reach the router.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalShowNotification(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.ShowNotification) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.ShowNotification) = router.showNotification(
        state = state,
        navigateBack = event.navigateBack,
    )
}
