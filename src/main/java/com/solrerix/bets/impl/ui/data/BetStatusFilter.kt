/*
 * Models the bet-history status filters as a sealed hierarchy. Each variant pairs a
 * BetStatusFilterType tag with a predicate over a BetHistory and carries a display title. All
 * accepts every bet, and each other variant accepts only bets with one BetHistoryStatus. Callers
 * test each BetHistory with isSatisfied. BetUncalculated and BetSold need their title passed in,
 * while the other variants default to a string resource.
 */
package com.solrerix.bets.impl.ui.data

import com.solrerix.bets.api.domain.data.BetHistory
import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.operations.impl.R

/**
 * payload and isSatisfied are fixed by each subclass's super call, so data-class equality and copy
 * see only title.
 */
sealed class BetStatusFilter constructor(val payload: BetStatusFilterType, val isSatisfied: (BetHistory) -> Boolean) {

    data class All(
            override val title: IStringVO = IStringVO.Resource(R.string.profile_filter_all)
    ) : BetStatusFilter(BetStatusFilterType.ALL, { true })

    /**
     * "Uncalculated" here means bets with status REGISTERED.
     */
    data class BetUncalculated(override val title: IStringVO) : BetStatusFilter(BetStatusFilterType.BET_UNCALCULATED, { coupon -> coupon.betStatus == BetHistoryStatus.REGISTERED })

    data class BetWon(
            override val title: IStringVO = IStringVO.Resource(R.string.profile_filter_bet_won)
    ) : BetStatusFilter(BetStatusFilterType.BET_WON, { coupon -> coupon.betStatus == BetHistoryStatus.WIN })

    data class BetLost(
            override val title: IStringVO = IStringVO.Resource(R.string.profile_filter_bet_lost)
    ) : BetStatusFilter(BetStatusFilterType.BET_LOST, { coupon -> coupon.betStatus == BetHistoryStatus.LOSE })

    data class BetReturned(
            override val title: IStringVO = IStringVO.Resource(R.string.profile_filter_bet_returned)
    ) : BetStatusFilter(BetStatusFilterType.BET_RETURNED, { coupon -> coupon.betStatus == BetHistoryStatus.RETURN })

    data class BetSold(override val title: IStringVO) : BetStatusFilter(BetStatusFilterType.BET_SOLD, { coupon -> coupon.betStatus == BetHistoryStatus.SOLD })

    data class BetAnnuled(
            override val title: IStringVO = IStringVO.Resource(R.string.profile_filter_bet_annulled)
    ) : BetStatusFilter(BetStatusFilterType.BET_ANNULED, { coupon -> coupon.betStatus == BetHistoryStatus.ANNULED })

    abstract val title: IStringVO
}
