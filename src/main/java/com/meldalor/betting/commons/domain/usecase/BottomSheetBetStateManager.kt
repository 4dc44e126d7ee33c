/*
 * Drives the bet bottom sheet through a state machine. Callers push events through notifyOnEvent,
 * and the machine picks the next state. Each valid transition passes its list of BetStateAction to
 * notifyOnActions. Every transition also fires a change signal, so rxState reads the current state
 * again and emits it only when it differs from the last one. Dormant and None are defined inline,
 * and the other five states come from definition objects that receive this manager.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.utils.statemachine.StateMachine
import com.meldalor.core.session.api.domain.ISessionController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject

class BottomSheetBetStateManager @Inject constructor(
    sessionWatcher: ISessionController.Watcher,
    private val appMetaInfo: IAppMetaInfo
) : AbstractBetStateManager(sessionWatcher) {

    /**
     * Carries no data, because subscribers read state themselves after each signal. It fires for
     * valid and invalid transitions alike.
     */
    internal val rxStateChangeSignal = PublishRelay.create<Unit>()

    // Re-reads the current state on every change signal, starting with the initial one
    override val rxState: Observable<IBetStateManager.State> =
        rxStateChangeSignal.startWith(Unit)
            .map { state }
            .distinctUntilChanged()

    /**
     * The side-effect type is the list of actions that onTransition forwards to notifyOnActions.
     */
    private val stateMachine = StateMachine.create<IBetStateManager.State,
            IBetStateManager.Event, List<BetStateAction>> {
        initialState(IBetStateManager.State.Dormant)

        state<IBetStateManager.State.Dormant> {
            on<IBetStateManager.Event.Init> {
                // Fast bet wins over an empty coupon. For example, Init with isFastBetEnabled true
                // and isCouponEmpty true goes to ReadyForFastBet, because branches are checked in
                // order.
                when {
                    it.isFastBetEnabled -> transitionTo(IBetStateManager.State.ReadyForFastBet(this))
                    it.isCouponEmpty -> transitionTo(IBetStateManager.State.None(this))
                    else -> transitionTo(IBetStateManager.State.ReadyForCoupon(this))
                }
            }
            on<IBetStateManager.Event.FastBetEnabled> {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }
        }

        state<IBetStateManager.State.None> {
            // Leaving Dormant sends an empty action list, since nothing is shown yet to hide.
            // Entering from any other state hides the coupon bar, the bottom sheet and the
            // fast-bet indicator.
            onEnter {
                notifyOnActions(
                    listOfNotNull(
                        BetStateAction.HideCouponBar(false).takeIf { prevState !is IBetStateManager.State.Dormant },
                        BetStateAction.HideBottomSheet.takeIf { prevState !is IBetStateManager.State.Dormant },
                        BetStateAction.HideFastBetIndicator.takeIf { prevState !is IBetStateManager.State.Dormant }
                    )
                )
            }
            on<IBetStateManager.Event.CouponItemSelected> {
                transitionTo(IBetStateManager.State.SingleBet(this))
            }
            on<IBetStateManager.Event.CouponItemAddedToCart> {
                transitionTo(IBetStateManager.State.ReadyForCoupon(this))
            }
            on<IBetStateManager.Event.FastBetEnabled> {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }
            on<IBetStateManager.Event.FastBetEnabled> {
                transitionTo(IBetStateManager.State.ReadyForFastBet(this))
            }
            on<IBetStateManager.Event.PlaceFastBet> {
                transitionTo(IBetStateManager.State.FastBet(this))
            }
            on<IBetStateManager.Event.CouponImported> {
                transitionTo(IBetStateManager.State.CouponBet(this))
            }
        }

        // The other states take their enter actions and transitions from their state definitions.
        state<IBetStateManager.State.SingleBet>(SingleBetStateDefinition(this@BottomSheetBetStateManager))

        state<IBetStateManager.State.ReadyForCoupon>(ReadyForCouponStateDefinition(this@BottomSheetBetStateManager))

        state<IBetStateManager.State.CouponBet>(CouponBetStateDefinition(this@BottomSheetBetStateManager))

        state<IBetStateManager.State.ReadyForFastBet>(ReadyForFastBetStateDefinition(this@BottomSheetBetStateManager))

        state<IBetStateManager.State.FastBet>(FastBetStateDefinition(this@BottomSheetBetStateManager))

        // Actions go out before the change signal, so rxState subscribers see the new state only
        // after its actions were sent.
        onTransition { transition ->
            (transition as? StateMachine.Transition.Valid)?.sideEffect?.let { notifyOnActions(it) }
            rxStateChangeSignal.accept(Unit)
        }
    }

    /**
     * Read from the machine on every access, so rxState's map picks up the state after the
     * transition.
     */
    override val state: IBetStateManager.State
        get() = stateMachine.state

    /**
     * Only valid transitions produce actions, as onTransition shows.
     */
    override fun notifyOnEvent(event: IBetStateManager.Event) {
        stateMachine.transition(event)
    }
}
