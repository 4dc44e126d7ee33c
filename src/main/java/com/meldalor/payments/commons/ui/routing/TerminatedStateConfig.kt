/*
 * Configures the Terminated state of the payment routing state machine by registering nothing on
 * it.
 */
package com.meldalor.payments.commons.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal object TerminatedStateConfig : (StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Terminated>) -> Unit {

    /**
     * The empty body adds no event handlers, so this state defines no transitions.
     */
    override fun invoke(stateDefinition: StateMachine.GraphBuilder<PaymentRouter.State, PaymentRoutingEvent, List<PaymentRoutingAction>>.StateDefinitionBuilder<PaymentRouter.State.Terminated>) {
    }
}
