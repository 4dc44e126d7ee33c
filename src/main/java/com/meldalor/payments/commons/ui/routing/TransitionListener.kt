/*
 * Receives each payment routing state machine transition and publishes a valid transition's action
 * list to the router's paymentRoutingActions value.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class TransitionListener(private val router: PaymentRouter) : (StateMachine.Transition<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>) -> Unit {

    /**
     * Invalid transitions, and valid ones with a null side effect, leave the published actions
     * unchanged.
     */
    override fun invoke(it: StateMachine.Transition<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>) {
        (it as? StateMachine.Transition.Valid)?.sideEffect?.let { actions ->
            router.paymentRoutingActions.value = actions
        }
    }
}
