/*
 * Leaves CouponBet for ReadyForFastBet as soon as fast betting is turned on, passing no action
 * list, unlike the handlers that first emit HideBottomSheet.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.core.commons.utils.statemachine.StateMachine

internal class FastBetEnabledFromCouponBet(
    private val stateBuilder: StateMachine.GraphBuilder<IBetStateManager.State, IBetStateManager.Event, List<BetStateAction>>.StateDefinitionBuilder<IBetStateManager.State.CouponBet>
) : (IBetStateManager.State.CouponBet, IBetStateManager.Event.FastBetEnabled) -> StateMachine.Graph.State.TransitionTo<IBetStateManager.State, List<BetStateAction>> {
    /**
     * This is the same target that BottomSheetHiddenFromCouponBet picks when its event reports
     * fast bet enabled, so both routes agree.
     */
    override fun invoke(
        state: IBetStateManager.State.CouponBet,
        event: IBetStateManager.Event.FastBetEnabled
    ) = with(stateBuilder) { state.transitionTo(IBetStateManager.State.ReadyForFastBet(state)) }
}
