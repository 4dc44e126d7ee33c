/*
 * Wires the full identification method state: picking card or Qiwi starts that identification flow
 * with a fresh payload, a help request shows help for the chosen method and citizenship, and back
 * goes back.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload

/**
 * Determines where the process could go next at the [IdentRouter.State.IdentMethodFull] state.
 */
internal class IdentRouterRoutingStateMachineClosure1x3(private val router: IdentRouter) :
    (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.IdentMethodFull>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.IdentMethodFull>) {

        with(router) {
            // Other methods, such as simple or Gosuslugi picked here, make error() throw
            // IllegalStateException instead of routing.
            builder.on<IdentRoutingEvent.PickIdentMethod> { event: IdentRoutingEvent.PickIdentMethod ->
                when (event.method) {
                    // Both flows start with a null first argument and false, so nothing from the
                    // event reaches their payloads apart from the method choice.
                    IdentMethod.CARD -> this.transitionToCardIdent(payload = CardIdentPayload(null, false)
                    )
                    IdentMethod.QIWI -> this.transitionToQiwiIdent(payload = QiwiIdentPayload(null, false)
                    )
                    else -> error(
                        "Method ${event.method::class.java.simpleName} is not " +
                                "supported at state " +
                                IdentRouter.State.IdentMethodFull::class.java.simpleName
                    )
                }
            }
            builder.on<IdentRoutingEvent.ShowIdentMethodHelp> {
                // Forwards the event's isForForeigner flag and method as they are.
                this.showIdentMethodHelp(it.isForForeigner, it.method)
            }
            builder.on<IdentRoutingEvent.BackPressed> {
                this.transitionBack()
            }
        }
    }
}
