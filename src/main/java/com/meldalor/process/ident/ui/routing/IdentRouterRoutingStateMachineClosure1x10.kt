package com.meldalor.process.ident.ui.routing

import com.meldalor.core.util.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

/**
 * Defines the transitions for the PassportDataCompletion state. The outcome events report
 * PASSPORT_DATA_COMPLETION as the method to the router.
 */
internal class IdentRouterRoutingStateMachineClosure1x10(
    private val routingMachine: IdentRouterRoutingStateMachineClosure1
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.PassportDataCompletion>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.PassportDataCompletion>) {
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java)) {
            routingMachine.router.cancelIdent(this, IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java)) {
            routingMachine.router.rejectIdent(this, IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java)) {
            routingMachine.router.completeIdent(this, IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java)) {
            routingMachine.router.dismissIdentCompletion(this, IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        // Returning from this process ends the router, instead of going back to an earlier routing
        // screen.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.ReturnFromPassportDataCompletionProcess::class.java)) {
            routingMachine.router.terminate(this)
        }

        // The event's payload is forwarded unchanged to the passport data input screen.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.ShowPassportDataInput::class.java)) { event ->
            routingMachine.router.transitionToPassportDataInput(
                from = this,
                payload = event.payload
            )
        }

        // Back navigation is left to the router's own back-stack handling.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java)) {
            routingMachine.router.transitionBack(this)
        }
    }
}
