package com.meldalor.process.ident.ui.routing

import com.meldalor.core.util.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

/**
 * Builds the transition table for the GosuslugiIdent state; each on() maps one event class to a
 * router call that takes the current state and returns the next state with its actions.
 */
internal class IdentRouterRoutingStateMachineClosure1x6(
    private val outer: RoutingStateMachine,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.GosuslugiIdent>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.GosuslugiIdent>,
    ) = with(builder) {
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.ShowScreenByTypeFromText::class.java),
            transform = { state, event ->
                outer.router.showScreenByTypeFromText(
                    state,
                    event.type,
                )
            },
        )
        // Only this state and not CardIdent handles AcknowledgePendingIdent, and it terminates the
        // flow instead of completing it with a method.
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgePendingIdent::class.java),
            transform = { state, _ ->
                outer.router.terminate(state)
            },
        )
        // The cancel, reject, complete and dismiss handlers all pass IdentMethod.GOSUSLUGI, so the
        // router knows which method ended even though the state type already says it.
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java),
            transform = { state, _ ->
                outer.router.cancelIdent(state, IdentMethod.GOSUSLUGI)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java),
            transform = { state, _ ->
                outer.router.rejectIdent(state, IdentMethod.GOSUSLUGI)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java),
            transform = { state, _ ->
                outer.router.completeIdent(state, IdentMethod.GOSUSLUGI)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java),
            transform = { state, _ ->
                outer.router.dismissIdentCompletion(state, IdentMethod.GOSUSLUGI)
            },
        )
        // ReturnFromGosuslugiProcess and ShowPassportDataInput have handlers only in this state.
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.ReturnFromGosuslugiProcess::class.java),
            transform = { state, _ ->
                outer.router.returnFromGosuslugiProcess(state)
            },
        )
        // The event payload is passed to the router unchanged.
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.ShowPassportDataInput::class.java),
            transform = { state, event ->
                outer.router.transitionToPassportDataInput(state, event.payload)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java),
            transform = { state, _ ->
                outer.router.transitionBack(state)
            },
        )
    }
}
