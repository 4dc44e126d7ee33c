/*
 * Drives navigation through the identification flow by passing IdentRoutingEvent values to a state
 * machine whose graph comes from IdentRouterRoutingStateMachineClosure, which is handed this
 * router. The State extension helpers below each return a TransitionTo that pairs the next State
 * with the IdentRoutingAction list to emit for that step. Forward moves wrap the current state as
 * prevState, so the states form a chain that transitionBack walks one step at a time. The ending
 * helpers move to Terminated and ask for a session update and an external back stack pop. The
 * Initialize event is sent during construction, so the state machine field must already be set
 * when init runs.
 */
package com.meldalor.process.ident.ui.routing

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper
import com.meldalor.process.ident.data.IdentMethod
import com.meldalor.process.ident.identbackoffice.domain.IIdentBackOfficeDataSource
import com.meldalor.process.ident.identdialog.ui.data.IdentLevelLimitationsState
import com.meldalor.process.ident.identlevel.ui.data.IdentLevelPayload
import com.meldalor.process.ident.identmethodfull.ui.data.IdentMethodFullPayload
import com.meldalor.process.ident.identmethodpartial.ui.data.IdentMethodPartialPayload
import com.meldalor.process.ident.identprocess.bkcard.ui.data.CardIdentPayload
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.data.GosuslugiIdentPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentPayload
import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentPayload
import com.meldalor.process.ident.identprocess.simple.ui.data.SimpleIdentPayload
import com.meldalor.process.ident.ui.data.IdentPayload
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.model.VerificationProcessStatus

/**
 * Dependencies other than screenHelper are internal, so code in the same module, such as the
 * closure that receives this router, can read them.
 */
internal class IdentRouter(
    internal val payload: IdentPayload,
    private val screenHelper: ScreenByTypeHelper,
    internal val identBackOfficeDataSource: IIdentBackOfficeDataSource,
    internal val verificationWatcher: IVerificationController.Watcher,
    internal val sessionWatcher: ISessionController.Watcher,
    internal val appFeatures: AppFeatures
) : IIdentRouter {

    /**
     * Declared as MutableLiveData, so callers see only that type, though the instance is a
     * SingleLiveEvent.
     */
    override val identRoutingActions: MutableLiveData<List<IdentRoutingAction>> = SingleLiveEvent()

    // The transition graph is built by IdentRouterRoutingStateMachineClosure
    private val routingStateMachine: StateMachine<State, IdentRoutingEvent, List<IdentRoutingAction>> =
        StateMachine.create(IdentRouterRoutingStateMachineClosure(this))

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * routingStateMachine is built before this runs; moving init above that field would call
     * transition on a field that is still null.
     */
    init {
        acceptRoutingEvent(IdentRoutingEvent.Initialize(payload))
    }

    /**
     * The result of transition is not used here.
     */
    override fun acceptRoutingEvent(event: IdentRoutingEvent) {
        routingStateMachine.transition(event)
    }

    /**
     * The new state keeps the receiver as prevState, so a later transitionBack returns to the
     * screen this was opened from.
     */
    internal fun State.transitionToIdentMethodPartial(payload: IdentMethodPartialPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.IdentMethodPartial(this),
        IdentRoutingAction.OpenIdentMethodPartial(payload).asList()
    )

    internal fun State.transitionToIdentMethodFull(payload: IdentMethodFullPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.IdentMethodFull(this),
        IdentRoutingAction.OpenIdentMethodFull(payload).asList()
    )

    /**
     * The receiver is kept as the target, so help is shown as an overlay action without moving to
     * a new state.
     */
    internal fun State.showIdentMethodHelp(isForForeigner: Boolean, identMethod: IdentMethod): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        this,
        IdentRoutingAction.ShowIdentMethodHelp(isForForeigner, identMethod).asList()
    )

    /**
     * If the back office has no description for the level, listOfNotNull gives an empty action
     * list and the state stays the same, so nothing is shown.
     */
    internal fun State.showIdentLevelLimitations(identLevel: com.meldalor.process.ident.data.IdentLevel, allowProceedingToIdent: Boolean): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        val level = identBackOfficeDataSource.getIdentLevelDescription(identLevel)

        return StateMachine.Graph.State.TransitionTo(
            this,
            listOfNotNull(
                level?.let {
                    IdentRoutingAction.ShowIdentLevelLimitations(
                        IdentLevelLimitationsState.PickNextLevel(it),
                        allowProceedingToIdent)
                }
            )
        )
    }

    /**
     * When the helper finds no screen for the type, the action list passed to TransitionTo is null
     * rather than an empty list.
     */
    internal fun State.showScreenByTypeFromText(type: String): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        this,
        screenHelper.getScreenByType(type)?.let { IdentRoutingAction.ShowScreenByTypeFromText(it).asList() }
    )

    internal fun State.showHowToKnowYourInnHelp(): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        this,
        IdentRoutingAction.ShowHowToKnowYourInnHelp.asList()
    )

    internal fun State.transitionToIdentLevel(payload: IdentLevelPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.IdentLevel(this),
        IdentRoutingAction.OpenIdentLevel(payload).asList()
    )

    internal fun State.transitionToGosuslugiIdent(payload: GosuslugiIdentPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.GosuslugiIdent(this),
        IdentRoutingAction.OpenGosuslugiIdent(payload).asList()
    )

    internal fun State.transitionToSimpleIdent(payload: SimpleIdentPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.SimpleIdent(this),
        IdentRoutingAction.OpenSimpleIdent(payload).asList()
    )

    internal fun State.transitionToCardIdent(payload: CardIdentPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.CardIdent(this),
        IdentRoutingAction.OpenCardIdent(payload).asList()
    )

    /**
     * With disallowReturn true, the emitted list is [PopBackStackInternally, OpenQiwiIdent], so
     * the current screen is popped before Qiwi opens. The new state still records the receiver as
     * prevState.
     */
    internal fun State.transitionToQiwiIdent(payload: QiwiIdentPayload, disallowReturn: Boolean = false): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.QiwiIdent(this),
        listOfNotNull(
            if (disallowReturn) IdentRoutingAction.PopBackStackInternally else null,
            IdentRoutingAction.OpenQiwiIdent(payload)
        )
    )

    internal fun State.transitionToRemoteIdent(payload: RemoteIdentPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.RemoteIdent(this),
        IdentRoutingAction.OpenRemoteIdent(payload).asList()
    )

    internal fun State.transitionToPassportDataCompletion(payload: PassportDataCompletionPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.PassportDataCompletion(this),
        IdentRoutingAction.OpenPassportDataCompletion(payload).asList()
    )

    internal fun State.transitionToPassportDataInput(payload: PassportDataPayload): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = StateMachine.Graph.State.TransitionTo(
        State.PassportDataInput(this),
        IdentRoutingAction.PassportDataInput(payload).asList()
    )

    /**
     * Returning from Gosuslugi pops normally only when the screen underneath is the partial method
     * choice. Otherwise the history is cleared and the partial method screen is reopened with
     * Dormant as its prevState. A later back from there then terminates.
     */
    internal fun State.returnFromGosuslugiProcess(): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> = if (this.prevState is State.IdentMethodPartial) {
        transitionBack()
    } else {
        StateMachine.Graph.State.TransitionTo(
            State.IdentMethodPartial(State.Dormant),
            listOf(
                IdentRoutingAction.ClearHistory,
                IdentRoutingAction.OpenIdentMethodPartial(IdentMethodPartialPayload(false))
            )
        )
    }

    /**
     * Goes by the previous state, not the receiver. For example, take GosuslugiIdent whose
     * prevState is IdentLevel. If the watcher reports HasProcess, this terminates. If it does not,
     * this moves to IdentLevel and emits PopBackStackInternally. A null or Dormant prevState
     * always terminates.
     */
    internal fun State.transitionBack(): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        return if (this.prevState == null || this.prevState is State.Dormant) {
            terminate()
        } else {
            // While a verification process exists, backing onto a level or method choice screen
            // ends the flow instead of showing that screen again.
            if (verificationWatcher.verificationProcessStatus is VerificationProcessStatus.HasProcess && (
                    this.prevState is State.IdentLevel
                            || this.prevState is State.IdentMethodPartial
                            || this.prevState is State.IdentMethodFull)
            ) {
                terminate()
            } else {
                StateMachine.Graph.State.TransitionTo(
                    this.prevState,
                    IdentRoutingAction.PopBackStackInternally.asList()
                )
            }
        }
    }

    /**
     * Stays in the current state and only asks for the session to be updated.
     */
    internal fun State.cancelIdent(identMethod: IdentMethod): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        return StateMachine.Graph.State.TransitionTo(
            this,
            IdentRoutingAction.UpdateSession.asList()
        )
    }

    /**
     * Same result as cancelIdent: the state is unchanged and only UpdateSession is emitted.
     */
    internal fun State.rejectIdent(identMethod: IdentMethod): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        return StateMachine.Graph.State.TransitionTo(
            this,
            IdentRoutingAction.UpdateSession.asList()
        )
    }

    /**
     * Produces three actions: UpdateSession, PopBackStackExternally, and then ShowDeposit for
     * QIWI, SIMPLE or GOSUSLUGI, or ShowMainScreen for any other method. List plus element builds
     * a new list, so the choice always comes last.
     */
    internal fun State.completeIdent(identMethod: IdentMethod): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        return StateMachine.Graph.State.TransitionTo(
            State.Terminated(this),
            listOf(IdentRoutingAction.UpdateSession, IdentRoutingAction.PopBackStackExternally) +
                    if (identMethod == IdentMethod.QIWI
                        || identMethod == IdentMethod.SIMPLE
                        || identMethod == IdentMethod.GOSUSLUGI) {
                        IdentRoutingAction.ShowDeposit
                    } else {
                        IdentRoutingAction.ShowMainScreen
                    }
        )
    }

    /**
     * Unlike completeIdent, this always ends on the main screen, whatever the method.
     */
    internal fun State.dismissIdentCompletion(identMethod: IdentMethod): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        return StateMachine.Graph.State.TransitionTo(
            State.Terminated(this),
            listOf(
                IdentRoutingAction.UpdateSession,
                IdentRoutingAction.PopBackStackExternally,
                IdentRoutingAction.ShowMainScreen
            )
        )
    }

    /**
     * Ends the flow. Terminated keeps the receiver as prevState, and the actions ask for a session
     * refresh and a pop outside this flow's own stack.
     */
    internal fun State.terminate(): StateMachine.Graph.State.TransitionTo<State, List<IdentRoutingAction>> {
        return StateMachine.Graph.State.TransitionTo(
            State.Terminated(this),
            listOf(
                IdentRoutingAction.UpdateSession,
                IdentRoutingAction.PopBackStackExternally
            )
        )
    }

    /**
     * Wraps a single action for the TransitionTo constructors that expect a list.
     */
    private fun IdentRoutingAction.asList(): List<IdentRoutingAction> = listOf(this)

    /**
     * The private constructor limits subclasses to those nested here. Each state holds the state
     * it was entered from, and the chain of prevState links acts as the flow's history.
     */
    sealed class State private constructor(val prevState: State?) {

        // Root of every chain. It has no predecessor, and transitionBack treats reaching it the
        // same as a null prevState.
        object Dormant : State(null)

        class IdentMethodPartial(
            prevState: State?
        ) : State(prevState)

        class IdentMethodFull(
            prevState: State?
        ) : State(prevState)

        class IdentLevel(
            prevState: State?
        ) : State(prevState)

        class SimpleIdent(
            prevState: State?
        ) : State(prevState)

        class GosuslugiIdent(
            prevState: State?
        ) : State(prevState)

        class CardIdent(
            prevState: State?
        ) : State(prevState)

        class QiwiIdent(
            prevState: State?
        ) : State(prevState)

        class RemoteIdent(
            prevState: State?
        ) : State(prevState)

        class PassportDataCompletion(
            prevState: State?
        ) : State(prevState)

        class PassportDataInput(
            prevState: State?
        ) : State(prevState)

        // Keeps the state it ended from as prevState. No helper here moves out of it.
        class Terminated(
            prevState: State?
        ) : State(prevState)
    }
}
