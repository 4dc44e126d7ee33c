/*
 * Answers a form submission in the withdrawal state by asking the router to show progress for the
 * current state; the submitted event's contents are not read.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class WithdrawalSubmitForm(
    private val router: PaymentRouter,
) : (PaymentRouter.State.Withdrawal, PaymentRoutingEvent.SubmitForm) -> StateMachine.Graph.State.TransitionTo<PaymentRouter.State, List<PaymentRoutingAction>> {
    override fun invoke(state: PaymentRouter.State.Withdrawal, event: PaymentRoutingEvent.SubmitForm) = router.showProgress(
        state = state
    )
}
