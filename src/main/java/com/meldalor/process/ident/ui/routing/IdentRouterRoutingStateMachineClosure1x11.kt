/*
 * Configures the passport data input state so that a back press, the only event handled here, runs
 * the router's back transition.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class IdentRouterRoutingStateMachineClosure1x11(private val router: IdentRouter) :
    (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.PassportDataInput>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.PassportDataInput>) {

        // Makes the router an implicit receiver, through which the handler reaches transitionBack.
        with(router) {
            builder.on<IdentRoutingEvent.BackPressed> {
                this.transitionBack()
            }
        }
    }
}
