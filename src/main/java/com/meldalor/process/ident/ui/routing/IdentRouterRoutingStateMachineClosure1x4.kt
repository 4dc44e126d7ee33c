/*
 * Defines how the router's state machine reacts while in the IdentLevel state. A picked level
 * either shows that level's limitations or moves to the matching ident flow. The
 * non-Russian-citizen helper event opens the full ident method screen with a payload computed from
 * the verification status and a feature flag, and back goes to the previous step. An instance is
 * handed to the builder as a function, and invoke registers the handlers.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.identmethodpartial.ui.data.IdentMethodPartialPayload
import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentPayload
import com.meldalor.restriction.domain.model.VerificationStatus

internal class IdentRouterRoutingStateMachineClosure1x4(
    private val router: IdentRouter
) :
    (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.IdentLevel>) -> Unit {
    override fun invoke(
        builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.IdentLevel>
    ) {
        // with(router) puts the router's members in scope for the handler lambdas, and builder.run
        // lets on be called directly on the state definition builder.
        with(router) {
        builder.run {
            on<IdentRoutingEvent.PickIdentLevel> {
                // Events not raised from the dialog only show the limitations of the chosen level,
                // passing true. Only picks made from the dialog choose a flow by level.
                if (!it.calledFromDialog) {
                    this.showIdentLevelLimitations(it.level, true)
                } else when (it.level) {
                    // Picking no level keeps the current state
                    IdentLevel.None -> transitionTo(this)
                    is IdentLevel.PartialSimple -> {
                        this.transitionToIdentMethodPartial(IdentMethodPartialPayload(false))
                    }
                    IdentLevel.MediumRemote -> {
                        this.transitionToRemoteIdent(RemoteIdentPayload(null, false))
                    }
                    IdentLevel.BasicFull -> {
                        // Full ident here offers QIWI and CARD, in that order. It passes a fixed
                        // true in the position where the helper handler below passes its computed
                        // hasHandledDocument.
                        this.transitionToIdentMethodFull(IdentMethodFullPayload(
                                true,
                                listOf(IdentMethod.QIWI, IdentMethod.CARD),
                                false,
                                false
                            )
                        )
                    }
                }
            }

            on<IdentRoutingEvent.ShowIdentMethodHelperForNonRussianCitizen> {
                // This is true only when a process status exists, its user status is non-null and
                // that status is not None. A missing process status or user status gives false.
                val hasHandledDocument =
                    router.verificationWatcher.verificationProcessStatus?.userStatus?.let {
                        it != VerificationStatus.None
                    } ?: false

                // CARD is kept only when the foreign-citizen feature flag allows it, and QIWI is
                // always kept. For example, the flag off gives [QIWI] and the flag on gives [CARD,
                // QIWI].
                val allowedIdentMethods = listOfNotNull(
                    IdentMethod.CARD.takeIf { router.appFeatures.foreignCitizenCardIdentAllowed },
                    IdentMethod.QIWI
                )

                // Unlike the BasicFull branch, the third argument is true, and the fourth follows
                // the router payload's sign-up completion flag.
                this.transitionToIdentMethodFull(payload = IdentMethodFullPayload(
                        hasHandledDocument,
                        allowedIdentMethods,
                        true,
                        router.payload.isTriggeredBySignUpCompletion
                    )
                )
            }

            on<IdentRoutingEvent.BackPressed> {
                this.transitionBack()
            }
        }
    }
    }
}
