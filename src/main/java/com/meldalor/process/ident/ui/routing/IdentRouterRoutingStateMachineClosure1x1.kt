/*
 * Defines the handlers for the router's Dormant state: an Initialize event picks the first
 * identification screen, and BackPressed steps back. The Initialize handler checks its inputs in a
 * fixed order of precedence. An already started process comes first, then a sign-up completion
 * trigger, then a deeplink method. Last comes the user's current verification status from the
 * router's verification watcher, combined with the remote-ident flag from the session watcher.
 * Each branch ends in exactly one call to a transition helper or to terminate, made within the
 * router scope opened by with.
 */
package com.meldalor.process.ident.ui.routing

import com.meldalor.core.commons.utils.statemachine.StateMachine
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
 * Callable that the state machine graph builder applies to the Dormant state's definition builder;
 * it keeps the parent closure only to reach that closure's router.
 */
internal class IdentRouterRoutingStateMachineClosure1x1(
    private val routingMachine: IdentRouterRoutingStateMachineClosure
) : (StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.Dormant>) -> Unit {
    /**
     * Registers the two handlers on the given builder and returns nothing, so the handlers take
     * effect only through what the builder records.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<IdentRouter.State, IdentRoutingEvent, List<IdentRoutingAction>>.StateDefinitionBuilder<IdentRouter.State.Dormant>) {
        // Brings the router into scope so its members can be named without a prefix, yet the code
        // still writes routingMachine.router in full when it reads the router's payload, session
        // watcher, verification watcher and back-office data source.
        with(routingMachine.router) {
        // Matches any Initialize event; the handler reads both the event payload and the router's
        // watchers, so the same event can lead to different screens for different users.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.Initialize::class.java)) { event ->
            val startedProcessInfo = event.payload.startedProcessInfo
            // A started process takes precedence over every other input: the sign-up trigger and
            // the deeplink are ignored while it is present.
            if (startedProcessInfo != null) {
                // Resumes the method of the started process and passes its processId on, so the
                // target screen continues that process instead of opening a new one.
                when (startedProcessInfo.method) {
                    IdentMethod.SIMPLE -> {
                        this.transitionToSimpleIdent(payload = SimpleIdentPayload(
                                processId = startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.GOSUSLUGI -> {
                        // Unlike SIMPLE, CARD, QIWI and REMOTE, this payload takes its second
                        // argument from the router payload's defaultDevPrototypeValue, not from
                        // the event's sign-up flag; the same holds for every
                        // PASSPORT_DATA_COMPLETION payload below.
                        this.transitionToGosuslugiIdent(payload = GosuslugiIdentPayload(
                                startedProcessInfo.processId,
                                
                                routingMachine.router.payload.defaultDevPrototypeValue
                            )
                        )
                    }

                    IdentMethod.CARD -> {
                        this.transitionToCardIdent(payload = CardIdentPayload(
                                startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.QIWI -> {
                        this.transitionToQiwiIdent(payload = QiwiIdentPayload(
                                startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.REMOTE -> {
                        this.transitionToRemoteIdent(payload = RemoteIdentPayload(
                                startedProcessInfo.processId,
                                isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                            )
                        )
                    }

                    IdentMethod.PASSPORT_DATA_COMPLETION -> {
                        this.transitionToPassportDataCompletion(payload = PassportDataCompletionPayload(
                                startedProcessInfo.processId,
                                
                                routingMachine.router.payload.defaultDevPrototypeValue
                            )
                        )
                    }
                }
            } else {
                // With no started process, a sign-up completion trigger always leads to the
                // partial method choice, even when a deeplink method is also present.
                if (event.payload.isTriggeredBySignUpCompletion) {
                    this.transitionToIdentMethodPartial(payload = IdentMethodPartialPayload(event.payload.isTriggeredBySignUpCompletion)
                    )
                } else {
                    // A deeplink method starts that method fresh, so every payload here gets a
                    // null processId; if the bundle or its method is null, let is skipped and the
                    // run block below decides from the verification status instead.
                    event.payload.deeplinkIdentBundle?.method?.let {
                        when (it) {
                            IdentMethod.SIMPLE -> {
                                this.transitionToSimpleIdent(payload = SimpleIdentPayload(
                                        processId = null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.GOSUSLUGI -> {
                                this.transitionToGosuslugiIdent(payload = GosuslugiIdentPayload(
                                        null,
                                        
                                        routingMachine.router.payload.defaultDevPrototypeValue
                                    )
                                )
                            }

                            IdentMethod.CARD -> {
                                this.transitionToCardIdent(payload = CardIdentPayload(
                                        null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.QIWI -> {
                                this.transitionToQiwiIdent(payload = QiwiIdentPayload(
                                        null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.REMOTE -> {
                                this.transitionToRemoteIdent(payload = RemoteIdentPayload(
                                        null,
                                        isTriggeredBySignUpCompletion = event.payload.isTriggeredBySignUpCompletion
                                    )
                                )
                            }

                            IdentMethod.PASSPORT_DATA_COMPLETION -> {
                                this.transitionToPassportDataCompletion(payload = PassportDataCompletionPayload(
                                    null,
                                    
                                    routingMachine.router.payload.defaultDevPrototypeValue
                                )

                                )
                            }
                        }
                    } ?: run {
                        // Missing session info or missing attributes count as remote ident
                        // enabled, because the elvis default is true.
                        val sessionInfo = routingMachine.router.sessionWatcher.sessionInfo
                        val isRemoteIdentEnabled =
                            sessionInfo?.attributes?.isRemoteIdentEnabled ?: true

                        // A null watcher status or a null userStatus is handled the same way as
                        // VerificationStatus.None below.
                        val verificationStatus = routingMachine.router.verificationWatcher
                            .verificationProcessStatus?.userStatus
                        when (verificationStatus) {
                            VerificationStatus.None,
                            null -> {
                                // Offers every level from PartialSimple upward; the first argument
                                // is false here and true in the other IdentLevel branch. Example:
                                // with isRemoteIdentEnabled false, listOfNotNull drops the null
                                // entry, so descriptions are requested only for
                                // PartialSimple(hasPassportData = true) and BasicFull, in that
                                // order.
                                this.transitionToIdentLevel(payload = IdentLevelPayload(
                                        false,
                                        routingMachine.router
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
                                // A PartialSimple user without passport data must complete it
                                // before any higher level is offered, so this check comes before
                                // the remote flag.
                                if (!verificationStatus.hasPassportData) {
                                    this.transitionToPassportDataCompletion(payload = PassportDataCompletionPayload(
                                            null,
                                            
                                            routingMachine.router.payload.defaultDevPrototypeValue
                                        )
                                    )
                                } else if (isRemoteIdentEnabled) {
                                    // Offers only the levels above PartialSimple, MediumRemote
                                    // first and then BasicFull.
                                    this.transitionToIdentLevel(payload = IdentLevelPayload(
                                            true,
                                            routingMachine.router
                                                .identBackOfficeDataSource.getIdentLevelDescriptions(
                                                    IdentLevel.MediumRemote,
                                                    IdentLevel.BasicFull
                                                )
                                        )
                                    )
                                } else {
                                    // With remote ident disabled, the level choice is skipped and
                                    // the full method screen opens directly, listing QIWI before
                                    // CARD; the MediumRemote branch below lists them in the
                                    // opposite order.
                                    this.transitionToIdentMethodFull(payload = IdentMethodFullPayload(
                                            true,
                                            listOf(
                                                IdentMethod.QIWI,
                                                IdentMethod.CARD
                                            ),
                                            false,
                                            false
                                        )
                                    )
                                }
                            }

                            // A MediumRemote user can only move on to the full level, so the
                            // method screen is shown straight away, with CARD listed first.
                            VerificationStatus.MediumRemote -> {
                                this.transitionToIdentMethodFull(payload = IdentMethodFullPayload(
                                        true,
                                        listOf(
                                            IdentMethod.CARD,
                                            IdentMethod.QIWI
                                        ),
                                        false,
                                        false
                                    )
                                )
                            }

                            // The user already holds the full level, so there is nothing to route
                            // to and the router terminates.
                            VerificationStatus.BasicFull -> {
                                this.terminate()
                            }
                        }
                    }
                }
            }
        }

        // Back from the dormant state goes straight to transitionBack, without reading anything
        // from the event.
        builder.on(StateMachine.Matcher.any(IdentRoutingEvent.BackPressed::class.java)) {
            this.transitionBack()
        }
        }
    }
}
