/*
 * Wraps a bet state machine built from BottomSheetBetStateManagerStateMachineClosure and exposes
 * its current state both as a plain property and as a stream. Events passed to notifyOnEvent drive
 * the machine's transitions, while the stream re-reads the state only when the change relay fires.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.util.statemachine.StateMachine
import com.meldalor.data.controller.contract.ISessionController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class BottomSheetBetStateManager(sessionWatcher: ISessionController.Watcher)
    : AbstractBetStateManager(sessionWatcher) {

    /**
     * Each Unit pushed into this relay makes rxState read the machine's state again.
     */
    internal val rxStateChangeSignal: PublishRelay<Unit> = PublishRelay.create()
    override val rxState: Observable<IBetStateManager.State>
    override val state: IBetStateManager.State
        get() = stateMachine.state
    private val stateMachine: StateMachine<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>

    init {
        // Emits the current state once on subscription, then once more per relay signal, with
        // repeated equal states dropped.
        rxState = rxStateChangeSignal
                .startWith(Unit)
                .map { state }
                .distinctUntilChanged()

        stateMachine = StateMachine.create(BottomSheetBetStateManagerStateMachineClosure(this))
    }

    override fun notifyOnEvent(event: IBetStateManager.Event) {
        stateMachine.transition(event)
    }
}
