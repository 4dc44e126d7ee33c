/*
 * Opens an info web page from the withdrawal state by giving the router only the current state and
 * the event's URL, with no payload, payment type or external flag.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalInfoPageRedirect(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.WebPageRedirect.InfoPage) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.WebPageRedirect.InfoPage) = router.transitionToWebPage(
        state = state,
        url = event.url
    )
}
