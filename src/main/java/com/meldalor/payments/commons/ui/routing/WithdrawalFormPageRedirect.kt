/*
 * Turns a form-page redirect in the withdrawal state into a router transition to a web page built
 * from the event's URL.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.payments.api.ui.data.PaymentWebPagePayload

internal class WithdrawalFormPageRedirect(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.WebPageRedirect.FormPage) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    /**
     * The payload is tagged as a withdrawal and its fromScreen is null. The event's isExternal
     * flag is passed through unchanged.
     */
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.WebPageRedirect.FormPage) = router.transitionToWebPage(
        state = state,
        payload = PaymentWebPagePayload(
            url = event.url,
            paymentType = PaymentType.WITHDRAWAL,
            fromScreen = null
        ),
        isExternal = event.isExternal
    )
}
