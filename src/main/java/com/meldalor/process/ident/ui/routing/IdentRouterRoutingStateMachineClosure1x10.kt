/*
 * Defines the handlers for the PassportDataCompletion state. Cancel, reject, acknowledge and
 * dismiss events go to the router's shared outcome helpers, each tagged with
 * IdentMethod.PASSPORT_DATA_COMPLETION. Return, passport-input and back events leave the state
 * instead.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

internal class IdentRouterRoutingStateMachineClosure1x10(
    private val routingMachine: IdentRouterRoutingStateMachineClosure
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.PassportDataCompletion>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.PassportDataCompletion>) {
        with(routingMachine.router) {
        // Every outcome handler here passes the same fixed method, so the outcome is keyed to this
        // state rather than to anything in the event.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java)) {
            this.cancelIdent(IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java)) {
            this.rejectIdent(IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java)) {
            this.completeIdent(IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java)) {
            this.dismissIdentCompletion(IdentMethod.PASSPORT_DATA_COMPLETION)
        }

        // Returning from the completion process ends routing through terminate instead of stepping
        // back.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.ReturnFromPassportDataCompletionProcess::class.java)) {
            this.terminate()
        }

        // The event's payload is forwarded unchanged to the passport data input screen.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.ShowPassportDataInput::class.java)) { event ->
            this.transitionToPassportDataInput(payload = event.payload
            )
        }

        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java)) {
            this.transitionBack()
        }
        }
    }
}
