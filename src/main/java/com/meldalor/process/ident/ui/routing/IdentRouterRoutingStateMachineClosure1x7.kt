/*
 * Registers the event handlers for the CardIdent routing state, mapping six event types to calls
 * on the outer closure's router with the state as receiver. It mirrors the GosuslugiIdent
 * definition but tags cancel, reject, complete and dismiss with IdentMethod.CARD. It registers no
 * handler for pending-ident acknowledgement, the Gosuslugi return or passport data input.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

internal class IdentRouterRoutingStateMachineClosure1x7(
    private val outer: IdentRouterRoutingStateMachineClosure,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.CardIdent>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.CardIdent>,
    ) = with(builder) {
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.ShowScreenByTypeFromText::class.java),
            { event -> val state = this;
                // The state is captured before with(outer.router) rebinds this, so the router's
                // member extension receives CardIdent as its receiver.
                with(outer.router) { state.showScreenByTypeFromText(event.type) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java),
            { _ -> val state = this;
                with(outer.router) { state.cancelIdent(IdentMethod.CARD) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java),
            { _ -> val state = this;
                with(outer.router) { state.rejectIdent(IdentMethod.CARD) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java),
            { _ -> val state = this;
                with(outer.router) { state.completeIdent(IdentMethod.CARD) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java),
            { _ -> val state = this;
                with(outer.router) { state.dismissIdentCompletion(IdentMethod.CARD) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java),
            { _ -> val state = this;
                // Back press goes to the same transitionBack call as in the Gosuslugi state.
                with(outer.router) { state.transitionBack() }
            },
        )
    }
}
