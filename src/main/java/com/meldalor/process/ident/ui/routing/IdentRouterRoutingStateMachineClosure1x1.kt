package com.meldalor.process.ident.ui.routing

import com.meldalor.core.util.statemachine.StateMachine
import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identlevel.ui.data.IdentLevelPayload
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.identmethodpartial.ui.data.IdentMethodPartialPayload
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload
import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentPayload
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload
import com.meldalor.restriction.domain.model.VerificationStatus

/**
 * Defines the transitions for the Dormant state, the router's entry point before any ident screen
 * has been chosen.
 */
internal class IdentRouterRoutingStateMachineClosure1x1(
    private val routingMachine: IdentRouterRoutingStateMachineClosure1
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.Dormant>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.Dormant>) {
        // Initialize picks the first screen. A process that has already started takes priority
        // over the sign-up flag and any deeplink, so an in-progress ident resumes on its own
        // method screen.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.Initialize::class.java)) { event ->
            val startedProcessInfo = event.payload.startedProcessInfo
            // The started process id is passed on so the target screen continues that process
            // instead of starting a new one.
            if (startedProcessInfo != null) {
                when (startedProcessInfo.method) {
                    IdentMethod.SIMPLE -> {
                        routingMachine.router.transitionToSimpleIdent(
                            from = this,
                            payload = SimpleIdentPayload(
                                startedIdentProcessId = startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    // Gosuslugi and passport completion payloads take the router's
                    // defaultDevPrototypeValue instead of the sign-up flag.
                    IdentMethod.GOSUSLUGI -> {
                        routingMachine.router.transitionToGosuslugiIdent(
                            from = this,
                            payload = GosuslugiIdentPayload(
                                startedIdentProcessId = startedProcessInfo.processId,
                                defaultDevPrototypeValue =
                                routingMachine.router.payload.defaultDevPrototypeValue
                            )
                        )
                    }

                    IdentMethod.CARD -> {
                        routingMachine.router.transitionToCardIdent(
                            from = this,
                            payload = CardIdentPayload(
                                startedIdentProcessId = startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.QIWI -> {
                        routingMachine.router.transitionToQiwiIdent(
                            from = this,
                            payload = QiwiIdentPayload(
                                startedIdentProcessId = startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.REMOTE -> {
                        routingMachine.router.transitionToRemoteIdent(
                            from = this,
                            payload = RemoteIdentPayload(
                                startedIdentProcessId = startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.PASSPORT_DATA_COMPLETION -> {
                        routingMachine.router.transitionToPassportDataCompletion(
                            from = this,
                            payload = PassportDataCompletionPayload(
                                startedIdentProcessId = startedProcessInfo.processId,
                                defaultDevPrototypeValue =
                                routingMachine.router.payload.defaultDevPrototypeValue
                            )
                        )
                    }
                }
            } else {
                // After sign-up completion, the partial method choice is shown, and any deeplink
                // is ignored.
                if (event.payload.isTriggeredBySignUpCompletion) {
                    routingMachine.router.transitionToIdentMethodPartial(
                        from = this,
                        payload = IdentMethodPartialPayload(event.payload.isTriggeredBySignUpCompletion)
                    )
                } else {
                    // A deeplinked method opens that method's screen with a null process id, so a
                    // new process is started. A missing bundle or method falls through to the
                    // status-based routing in run.
                    event.payload.deeplinkIdentBundle?.method?.let {
                        when (it) {
                            IdentMethod.SIMPLE -> {
                                routingMachine.router.transitionToSimpleIdent(
                                    from = this,
                                    payload = SimpleIdentPayload(
                                        startedIdentProcessId = null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.GOSUSLUGI -> {
                                routingMachine.router.transitionToGosuslugiIdent(
                                    from = this,
                                    payload = GosuslugiIdentPayload(
                                        startedIdentProcessId = null,
                                        defaultDevPrototypeValue =
                                        routingMachine.router.payload.defaultDevPrototypeValue
                                    )
                                )
                            }

                            IdentMethod.CARD -> {
                                routingMachine.router.transitionToCardIdent(
                                    from = this,
                                    payload = CardIdentPayload(
                                        startedIdentProcessId = null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.QIWI -> {
                                routingMachine.router.transitionToQiwiIdent(
                                    from = this,
                                    payload = QiwiIdentPayload(
                                        startedIdentProcessId = null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.REMOTE -> {
                                routingMachine.router.transitionToRemoteIdent(
                                    from = this,
                                    payload = RemoteIdentPayload(
                                        startedIdentProcessId = null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.PASSPORT_DATA_COMPLETION -> {
                                routingMachine.router.transitionToPassportDataCompletion(
                                    from = this,
                                    payload = PassportDataCompletionPayload(
                                    startedIdentProcessId = null,
                                    defaultDevPrototypeValue =
                                    routingMachine.router.payload.defaultDevPrototypeValue
                                )

                                )
                            }
                        }
                    } ?: run {
                        // With no started process and no deeplink method, the route depends on the
                        // current session attributes and verification status.
                        val sessionInfo = routingMachine.router.sessionWatcher.sessionInfo
                        // A missing session or attribute counts as remote ident enabled, so the
                        // medium remote level is offered unless it is explicitly disabled.
                        val isRemoteIdentEnabled =
                            sessionInfo?.attributes?.isRemoteIdentEnabled ?: true

                        val verificationStatus = routingMachine.router.verificationWatcher
                            .verificationProcessStatus?.userStatus
                        // A null status is treated the same as None: the user is offered the full
                        // choice of levels.
                        when (verificationStatus) {
                            VerificationStatus.None,
                            null -> {
                                routingMachine.router.transitionToIdentLevel(
                                    from = this,
                                    payload = IdentLevelPayload(
                                        isFromPartialStatus = false,
                                        descriptions = routingMachine.router
                                            .identBackOfficeDataSource.getIdentLevelDescriptions(
                                                *listOfNotNull<IdentLevel>(
                                                    IdentLevel.PartialSimple(
                                                        hasPassportData = true
                                                    ),
                                                    if (isRemoteIdentEnabled) {
                                                        IdentLevel.MediumRemote
                                                    } else {
                                                        null
                                                    },
                                                    IdentLevel.BasicFull
                                                ).toTypedArray()
                                            )
                                    )
                                )
                            }

                            is VerificationStatus.PartialSimple -> {
                                // A partial simple status without passport data goes to passport
                                // completion first, before any higher level is offered.
                                if (!verificationStatus.hasPassportData) {
                                    routingMachine.router.transitionToPassportDataCompletion(
                                        from = this,
                                        payload = PassportDataCompletionPayload(
                                            startedIdentProcessId = null,
                                            defaultDevPrototypeValue =
                                            routingMachine.router.payload.defaultDevPrototypeValue
                                        )
                                    )
                                } else if (isRemoteIdentEnabled) {
                                    // Already partial, so PartialSimple is left out and only the
                                    // levels above it are described.
                                    routingMachine.router.transitionToIdentLevel(
                                        from = this,
                                        payload = IdentLevelPayload(
                                            isFromPartialStatus = true,
                                            descriptions = routingMachine.router
                                                .identBackOfficeDataSource.getIdentLevelDescriptions(
                                                    IdentLevel.MediumRemote,
                                                    IdentLevel.BasicFull
                                                )
                                        )
                                    )
                                } else {
                                    // With remote ident disabled, the level screen is skipped and
                                    // the full method screen opens directly, with QIWI and CARD
                                    // preselected.
                                    routingMachine.router.transitionToIdentMethodFull(
                                        from = this,
                                        payload = IdentMethodFullPayload(
                                            isFromPartialStatus = true,
                                            preSelectedMethods = listOf(
                                                IdentMethod.QIWI,
                                                IdentMethod.CARD
                                            ),
                                            isTriggeredBySignUpCompletion = false,
                                            isTriggeredFromResults = false
                                        )
                                    )
                                }
                            }

                            // Remote medium level is already reached, so only full methods remain;
                            // the order here is CARD then QIWI, unlike the partial branch.
                            VerificationStatus.MediumRemote -> {
                                routingMachine.router.transitionToIdentMethodFull(
                                    from = this,
                                    payload = IdentMethodFullPayload(
                                        isFromPartialStatus = true,
                                        preSelectedMethods = listOf(
                                            IdentMethod.CARD,
                                            IdentMethod.QIWI
                                        ),
                                        isTriggeredBySignUpCompletion = false,
                                        isTriggeredFromResults = false
                                    )
                                )
                            }

                            // The user is already fully verified, so the router ends without
                            // showing any screen.
                            VerificationStatus.BasicFull -> {
                                routingMachine.router.terminate(this)
                            }
                        }
                    }
                }
            }
        }

        // Back in Dormant is handed to the router like in the other states.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java)) {
            routingMachine.router.transitionBack(this)
        }
    }
}
