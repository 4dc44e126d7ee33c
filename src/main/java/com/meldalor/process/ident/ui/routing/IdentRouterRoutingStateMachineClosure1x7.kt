package com.meldalor.process.ident.ui.routing

import com.meldalor.core.util.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

/**
 * Builds the transition table for CardIdent. It has handlers for fewer events than GosuslugiIdent:
 * none for AcknowledgePendingIdent, ReturnFromGosuslugiProcess or ShowPassportDataInput.
 */
internal class IdentRouterRoutingStateMachineClosure1x7(
    private val outer: RoutingStateMachine,
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.CardIdent>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.CardIdent>,
    ) = with(builder) {
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.ShowScreenByTypeFromText::class.java),
            transform = { state, event ->
                outer.router.showScreenByTypeFromText(state, event.type)
            },
        )
        // The terminal events here pass IdentMethod.CARD. Copying a handler from the Gosuslugi
        // table without changing the method would report the wrong one to the router.
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.CancelIdentProcess::class.java),
            transform = { state, _ ->
                outer.router.cancelIdent(state, IdentMethod.CARD)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.IdentProcessRejected::class.java),
            transform = { state, _ ->
                outer.router.rejectIdent(state, IdentMethod.CARD)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.AcknowledgeIdentCompletion::class.java),
            transform = { state, _ ->
                outer.router.completeIdent(state, IdentMethod.CARD)
            },
        )
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.DismissIdentCompletion::class.java),
            transform = { state, _ ->
                outer.router.dismissIdentCompletion(state, IdentMethod.CARD)
            },
        )
        // Back navigation does not depend on the method, so both states use the same
        // transitionBack call.
        on(
            matcher = StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java),
            transform = { state, _ ->
                outer.router.transitionBack(state)
            },
        )
    }
}
