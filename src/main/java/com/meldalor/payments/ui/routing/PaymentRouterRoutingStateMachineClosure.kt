/*
 * Builds the payment router's state graph: it starts in Dormant, hands the Dormant and Deposit
 * handlers to separate closure classes, and maps Withdrawal and WebPage events to PaymentRouter
 * calls. After each transition, the side effect of a valid one is posted to the router's
 * paymentRoutingActions, so the router both defines the transitions and receives their actions.
 * Terminated declares no handlers.
 */
package com.meldalor.payments.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.payments.ui.data.PaymentWebPagePayload
import com.meldalor.payments.ui.data.WithdrawalPayload

internal class PaymentRouterRoutingStateMachineClosure(
    val router: PaymentRouter
) : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>
    ): Unit = builder.run {
        initialState(PaymentRouter.State.Dormant)

        // Both delegated builders receive this closure instance rather than the builder's
        // receiver.
        state<PaymentRouter.State.Dormant>(PaymentRouterRoutingStateMachineClosure1x1(this@PaymentRouterRoutingStateMachineClosure))
        state<PaymentRouter.State.Deposit>(PaymentRouterRoutingStateMachineClosure1x2(this@PaymentRouterRoutingStateMachineClosure))

        state<PaymentRouter.State.Withdrawal> {
            on<PaymentRoutingEvent.SubmitForm> {
                router.showProgress(this)
            }
            on<PaymentRoutingEvent.ShowDialog> {
                router.showDialog(this, it.dialogCreator, it.terminateOnCancel)
            }
            on<PaymentRoutingEvent.DismissDialog> {
                router.dismissDialog(this)
            }
            on<PaymentRoutingEvent.FormRedirect> {
                // A form redirect stays in the withdrawal flow by wrapping the new form in a fresh
                // WithdrawalPayload.
                router.transitionToWithdrawal(this, WithdrawalPayload(it.form))
            }
            on<PaymentRoutingEvent.WebPageRedirect> {
                router.transitionToWebPage(this, PaymentWebPagePayload(
                    it.url,
                    PaymentWebPagePayload.Source.WITHDRAWAL
                ))
            }
            on<PaymentRoutingEvent.BackPressed> {
                // Withdrawal passes false here, while WebPage passes true for the same back event.
                router.transitionBack(this, false)
            }
        }

        state<PaymentRouter.State.WebPage> {
            on<PaymentRoutingEvent.ShowDialog> {
                router.showDialog(this, it.dialogCreator, it.terminateOnCancel)
            }
            on<PaymentRoutingEvent.DismissDialog> {
                router.dismissDialog(this)
            }
            on<PaymentRoutingEvent.BackPressed> {
                router.transitionBack(this, true)
            }
        }

        state<PaymentRouter.State.Terminated> {}

        // Invalid transitions and valid ones with a null side effect post nothing.
        onTransition {
            (it as? StateMachine.Transition.Valid)
                ?.sideEffect?.let(router.paymentRoutingActions::setValue)
        }
    }
}
