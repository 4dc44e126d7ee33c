/*
 * Wires the partial identification method state to its routes: a method pick starts simple or
 * Gosuslugi identification, a text-derived screen type is forwarded, the non-Russian-citizen
 * helper opens the full method state, and back goes back. That helper builds its payload from the
 * verification status, a feature flag and the router payload.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload
import com.meldalor.restriction.domain.model.VerificationStatus

/**
 * Determines where the process could go next at the [IdentRouter.State.IdentMethodPartial] state.
 */
internal class IdentRouterRoutingStateMachineClosure1x2(private val router: IdentRouter) :
    (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.IdentMethodPartial>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.IdentMethodPartial>) {

        with(router) {
            // Any other method throws IllegalStateException from error(), so picking card or Qiwi
            // in this state fails instead of routing.
            builder.on<IdentRoutingEvent.PickIdentMethod> { event: IdentRoutingEvent.PickIdentMethod ->
                when (event.method) {
                    // Both routes start with a null first argument; only Gosuslugi carries a value
                    // from the event, its devPrototypeValue.
                    IdentMethod.SIMPLE -> this.transitionToSimpleIdent(payload = SimpleIdentPayload(null, false)
                    )

                    IdentMethod.GOSUSLUGI -> this.transitionToGosuslugiIdent(payload = GosuslugiIdentPayload(null, event.devPrototypeValue)
                    )
                    else -> error("Method ${event.method::class.java.simpleName} is not supported at state ${IdentRouter.State.IdentMethodPartial::class.java.simpleName}")
                }
            }
            builder.on<IdentRoutingEvent.ShowScreenByTypeFromText> {
                this.showScreenByTypeFromText(it.type)
            }
            builder.on<IdentRoutingEvent.ShowIdentMethodHelperForNonRussianCitizen> {
                val identStatus = verificationWatcher.verificationProcessStatus?.userStatus
                // True only when a status exists and is not None; a missing
                // verificationProcessStatus or userStatus counts as no status.
                val hasVerificationStatus =
                    identStatus != null && identStatus != VerificationStatus.None

                // Card is listed only when foreign-citizen card identification is allowed: with
                // the flag off the list is [QIWI], with it on [CARD, QIWI], which are the methods
                // the full state's pick handler accepts.
                this.transitionToIdentMethodFull(payload = IdentMethodFullPayload(
                        hasVerificationStatus,
                        listOfNotNull(
                            IdentMethod.CARD.takeIf { appFeatures.foreignCitizenCardIdentAllowed },
                            IdentMethod.QIWI
                        ),
                        true,
                        router.payload.isTriggeredBySignUpCompletion
                    )
                )
            }
            builder.on<IdentRoutingEvent.BackPressed> {
                this.transitionBack()
            }
        }
    }
}
