/*
 * Defines how the Deposit state reacts to events. Progress and dialog events keep the state and
 * only emit UI actions. Redirects push a new Deposit or WebPage onto the prevState chain, and
 * BackPressed pops one step.
 */
package com.meldalor.payments.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.data.PaymentWebPagePayload

internal class PaymentRouterRoutingStateMachineClosure1x2(
    private val closure: PaymentRouterRoutingStateMachineClosure
) : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Deposit>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Deposit>) {
        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.SubmitForm::class.java)
        ) {
            closure.router.showProgress(this)
        }

        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.ShowDialog::class.java)
        ) {
            // Passes the event's dialog creator and terminateOnCancel flag through unchanged; the
            // state stays this Deposit.
            closure.router.showDialog(this, it.dialogCreator, it.terminateOnCancel)
        }

        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.DismissDialog::class.java)
        ) {
            closure.router.dismissDialog(this)
        }

        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.FormRedirect::class.java)
        ) {
            // Only the form is carried over and the second payload field is null. Back from the
            // new Deposit returns to this one.
            closure.router.transitionToDeposit(this, DepositPayload(it.form, null))
        }

        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.WebPageRedirect::class.java)
        ) {
            // The DEPOSIT source records that the page was opened from a deposit screen.
            closure.router.transitionToWebPage(this, PaymentWebPagePayload(it.url, PaymentWebPagePayload.Source.DEPOSIT))
        }

        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.BackPressed::class.java)
        ) {
            // Passes false, so no UpdateSession action precedes the pop. From the first Deposit,
            // whose prevState is Dormant, this terminates the flow instead.
            closure.router.transitionBack(this, false)
        }
    }
}
