/*
 * Restarts the withdrawal flow when a form redirect arrives, handing the router a new withdrawal
 * payload.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.payments.api.ui.data.WithdrawalPayload

internal class WithdrawalFormRedirect(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.FormRedirect) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    /**
     * Only the event's form is carried over. The currency code is set to null, and the event's
     * other fields are not read.
     */
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.FormRedirect) = router.transitionToWithdrawal(
        state = state,
        payload = WithdrawalPayload(
            form = event.form,
            currencyCode = null
        )
    )
}
