/*
 * Listens to state machine transitions and hands the action list of each valid one to the router's
 * identRoutingActions.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

/**
 * Propagates routing actions inside the router.
 */
internal class IdentRouterRoutingStateMachineClosure1x13(
    private val router: IdentRouter
) : (StateMachine.Transition<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>) -> Unit {

    override fun invoke(
        it: StateMachine.Transition<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>
    ) {
        // Invalid transitions, and valid ones with a null side effect, keep the last published
        // actions.
        if (it is StateMachine.Transition.Valid) {
            it.sideEffect?.let { actions -> router.identRoutingActions.value = actions }
        }
    }

}
