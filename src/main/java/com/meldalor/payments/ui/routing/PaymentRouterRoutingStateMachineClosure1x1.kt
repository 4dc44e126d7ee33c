/*
 * Defines how the Dormant state reacts to events. Initialize opens the first payment screen chosen
 * by the payload type, and BackPressed ends the flow.
 */
package com.meldalor.payments.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.payments.ui.data.DepositPayload
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.data.WithdrawalPayload

internal class PaymentRouterRoutingStateMachineClosure1x1(
    private val closure: PaymentRouterRoutingStateMachineClosure
) : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Dormant>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Dormant>) {
        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.Initialize::class.java)
        ) {
            // Missing nested payloads are replaced by empty ones with null fields, so the opened
            // screen always gets a payload.
            when (it.payload.type) {
                PaymentPayload.Type.DEPOSIT -> closure.router.transitionToDeposit(
                    this,
                    it.payload.depositPayload ?: DepositPayload(null, null)
                )
                PaymentPayload.Type.WITHDRAWAL -> closure.router.transitionToWithdrawal(
                    this,
                    it.payload.withdrawalPayload ?: WithdrawalPayload(null)
                )
            }
        }

        builder.on(
            StateMachine.Matcher.any(PaymentRoutingEvent.BackPressed::class.java)
        ) {
            // Dormant has no prevState, so this always terminates, yielding Terminated(Dormant)
            // with PopBackStackExternally.
            closure.router.transitionBack(this, false)
        }
    }
}
