/*
 * Registers the event handlers for the GosuslugiIdent routing state. When invoked with that
 * state's definition builder, it maps nine event types to calls on the router held by the outer
 * closure. Each handler captures the current state before entering the router's scope, so the
 * router's member extensions run on that state. Whatever those calls return becomes the handler's
 * result. The cancel, reject, complete and dismiss events pass IdentMethod.GOSUSLUGI, so the
 * shared router calls know which method they act on.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

internal class IdentRouterRoutingStateMachineClosure1x6(
    private val outer: IdentRouterRoutingStateMachineClosure,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.GosuslugiIdent>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.GosuslugiIdent>,
    ) = with(builder) {
        // Inside with(outer.router), this refers to the router, so the state is bound to a local
        // first. The event's type field is passed through unchanged.
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.ShowScreenByTypeFromText::class.java),
            { event -> val state = this;
                with(outer.router) { state.showScreenByTypeFromText(event.type,) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgePendingIdent::class.java),
            { _ -> val state = this;
                // Unlike the CardIdent definition, this state handles AcknowledgePendingIdent, and
                // it terminates the flow rather than completing it with a method.
                with(outer.router) { state.terminate() }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java),
            { _ -> val state = this;
                with(outer.router) { state.cancelIdent(IdentMethod.GOSUSLUGI) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java),
            { _ -> val state = this;
                with(outer.router) { state.rejectIdent(IdentMethod.GOSUSLUGI) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java),
            { _ -> val state = this;
                with(outer.router) { state.completeIdent(IdentMethod.GOSUSLUGI) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java),
            { _ -> val state = this;
                with(outer.router) { state.dismissIdentCompletion(IdentMethod.GOSUSLUGI) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.ReturnFromGosuslugiProcess::class.java),
            { _ -> val state = this;
                // ReturnFromGosuslugiProcess and ShowPassportDataInput are wired only here. The
                // latter forwards the event's payload to the passport data input transition.
                with(outer.router) { state.returnFromGosuslugiProcess() }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.ShowPassportDataInput::class.java),
            { event -> val state = this;
                with(outer.router) { state.transitionToPassportDataInput(event.payload) }
            },
        )
        on(
            StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java),
            { _ -> val state = this;
                with(outer.router) { state.transitionBack() }
            },
        )
    }
}
