/*
 * Builds the state graph for BottomSheetBetStateManager, starting in Dormant and registering one
 * handler block per state type. Five of the state types are handled by separate closure objects;
 * the two fast bet states are handled inline. The inline states push UI actions to the manager as
 * soon as they are entered. Events produce transitions whose side effect is a list of
 * BetStateAction. A shared transition hook fires the manager's state change signal and then
 * forwards those actions.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine.GraphBuilder
import com.meldalor.core.commons.utils.statemachine.StateMachine.Matcher.Companion.any
import com.meldalor.core.commons.utils.statemachine.StateMachine.Transition

/**
 * Defines FSM for [BottomSheetBetStateManager]
 */
internal class BottomSheetBetStateManagerStateMachineClosure(
    val manager: BottomSheetBetStateManager
) : (GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>) -> Unit {
    /**
     * Implements the function type, so an instance can be handed straight to a graph builder; run
     * makes the builder the receiver for the calls below.
     */
    override fun invoke(graphBuilder: GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>) = graphBuilder.run {
        initialState(IBetStateManager.State.Dormant)

        // any(Class) matches by state type, so one block covers every instance, whatever prevState
        // it holds.
        state(any(IBetStateManager.State.Dormant::class.java), BottomSheetBetStateManagerStateMachineClosure1x1)
        state(any(IBetStateManager.State.None::class.java), BottomSheetBetStateManagerStateMachineClosure1x2(this@BottomSheetBetStateManagerStateMachineClosure))
        state(any(IBetStateManager.State.SingleBet::class.java), BottomSheetBetStateManagerStateMachineClosure1x3(manager))
        state(any(IBetStateManager.State.ReadyForCoupon::class.java), BottomSheetBetStateManagerStateMachineClosure1x4(manager))
        state(any(IBetStateManager.State.CouponBet::class.java), BottomSheetBetStateManagerStateMachineClosure1x5(manager))

        state(any(IBetStateManager.State.ReadyForFastBet::class.java)) {
            // Entry actions go straight to the manager rather than through a transition side
            // effect, so they are sent on every entry to this state.
            onEnter {
                manager.notifyOnActions(listOfNotNull(
                    BetStateAction.HideBottomSheet,
                    BetStateAction.HideCouponBar(false),
                    BetStateAction.ShowFastBetIndicator
                ))
            }

            on<IBetStateManager.Event.PlaceFastBet>(BottomSheetBetStateManagerStateMachineClosure1x6x2(this))

            on<IBetStateManager.Event.FastBetDisabled>(BottomSheetBetStateManagerStateMachineClosure1x6x3(this))
        }

        state(any(IBetStateManager.State.FastBet::class.java)) {
            onEnter {
                manager.notifyOnActions(listOfNotNull(
                    BetStateAction.ExpandBottomSheet,
                    BetStateAction.HideCouponBar(false),
                    BetStateAction.HideFastBetIndicator
                ))
            }

            on<IBetStateManager.Event.FastBetDisabled> {
                // Stays in FastBet and only hides the sheet; the BottomSheetHidden event that
                // follows picks the next state.
                dontTransition(listOf(
                    BetStateAction.HideBottomSheet
                ))
            }
            on<IBetStateManager.Event.BetSuccessfulResultAcknowledged> {
                dontTransition(listOf(BetStateAction.HideBottomSheet))
            }

            // Once the sheet is hidden, the next state depends on the fast bet setting and the coupon contents.
            on<IBetStateManager.Event.BottomSheetHidden> {
                // The fast bet flag is checked before coupon emptiness, so fast bet enabled with a
                // full coupon goes to ReadyForFastBet, not ReadyForCoupon.
                if (it.isFastBetEnabled) {
                    // The handler's receiver state is passed as prevState, which links the new
                    // state to the one it leaves.
                    transitionTo(IBetStateManager.State.ReadyForFastBet(this))
                } else if (it.isCouponEmpty) {
                    transitionTo(IBetStateManager.State.None(this))
                } else {
                    transitionTo(IBetStateManager.State.ReadyForCoupon(this))
                }
            }
            on<IBetStateManager.Event.PlaceFastBet> {
                // A repeated fast bet request while already in FastBet only re-expands the sheet.
                dontTransition(listOf(BetStateAction.ExpandBottomSheet))
            }
        }

        onTransition {
            // Transitions that are not Valid are ignored, so they send no signal and no actions.
            if (it is Transition.Valid<*, *, *>) {
                manager.rxStateChangeSignal.accept(Unit)

                if (it.sideEffect != null) {
                    // The cast is needed because the transition is matched with star projections,
                    // while the builder types side effects as List<BetStateAction>.
                    @Suppress("UNCHECKED_CAST")
                    manager.notifyOnActions(it.sideEffect as List<BetStateAction>)
                }
            }
        }
    }
}
