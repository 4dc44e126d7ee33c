package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * Empty routing, which cannot route anywhere, because this state is Terminated.
 */
internal object IdentRouterRoutingStateMachineClosure1x12 :
    (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.Terminated>) -> Unit {

    /**
     * Left empty on purpose: once Terminated, no event has a transition declared, so the process
     * cannot leave this state.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.Terminated>) {
    }
}
