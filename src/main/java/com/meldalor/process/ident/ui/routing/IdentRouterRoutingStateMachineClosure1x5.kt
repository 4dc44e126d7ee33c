/*
 * Registers the handlers for the SimpleIdent state of the router's state machine. Text links, INN
 * help and passport input open their screens, and acknowledging a pending ident terminates. Back
 * goes to the previous step, and the cancel, reject, complete and dismiss outcomes are passed to
 * the router tagged with IdentMethod.SIMPLE.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod

internal class IdentRouterRoutingStateMachineClosure1x5(
    private val router: IdentRouter
) :
    (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.SimpleIdent>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.SimpleIdent>
    ) {
        with(router) {
        builder.run {
            on<IdentRoutingEvent.ShowScreenByTypeFromText> {
                this.showScreenByTypeFromText(it.type)
            }

            on<IdentRoutingEvent.AcknowledgePendingIdent> {
                // Acknowledging a pending ident ends the routing instead of reporting an outcome,
                // unlike the four outcome events below.
                this.terminate()
            }

            on<IdentRoutingEvent.ShowHowToKnowYourInnHelp> {
                this.showHowToKnowYourInnHelp()
            }

            on<IdentRoutingEvent.CancelIdentProcess> {
                // Cancel, reject, complete and dismiss all pass IdentMethod.SIMPLE, so each
                // outcome is attributed to the simple method.
                this.cancelIdent(IdentMethod.SIMPLE)
            }

            on<IdentRoutingEvent.IdentProcessRejected> {
                this.rejectIdent(IdentMethod.SIMPLE)
            }

            on<IdentRoutingEvent.AcknowledgeIdentCompletion> {
                this.completeIdent(IdentMethod.SIMPLE)
            }

            on<IdentRoutingEvent.DismissIdentCompletion> {
                this.dismissIdentCompletion(IdentMethod.SIMPLE)
            }

            on<IdentRoutingEvent.ShowPassportDataInput> {
                // The passport screen receives the event's own payload unchanged rather than one
                // built here.
                this.transitionToPassportDataInput(it.payload)
            }

            on<IdentRoutingEvent.BackPressed> { this.transitionBack() }
        }
    }
    }
}
