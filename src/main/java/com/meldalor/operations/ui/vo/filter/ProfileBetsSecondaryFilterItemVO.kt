/*
 * Defines secondary bet filters, each tying a SecondaryBetFilterPayload to a predicate on an
 * Operation's type and, for calculated bets, its result, plus a title read from string resources.
 * createFilterItem wraps the title and payload into a FilterItem chip, while callers test
 * operations through isSatisfied. The predicates are not mutually exclusive, so one operation can
 * satisfy several filters at once.
 */
package com.meldalor.operations.ui.vo.filter

import android.content.Context

import com.meldalor.R
import com.meldalor.core.data.FilterItem
import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload
import com.meldalor.sdk.history.model.Operation
import kotlin.math.absoluteValue

sealed class ProfileBetsSecondaryFilterItemVO(
    val payload: SecondaryBetFilterPayload,
    val isSatisfied: (Operation) -> Boolean
) {
    abstract fun getTitle(context: Context): String

    fun createFilterItem(
        context: Context,
        layoutRes: Int = R.layout.v_filter_chip_white
    ): FilterItem<SecondaryBetFilterPayload> = FilterItem(getTitle(context), layoutRes, payload)

    /**
     * An uncalculated bet is one that is only registered: any BET_REGISTERED operation matches,
     * whatever its result.
     */
    class BetUncalculated : ProfileBetsSecondaryFilterItemVO(
        SecondaryBetFilterPayload.BET_UNCALCULATED,
        { it.operationType == Operation.OperationType.BET_REGISTERED }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.profile_filter_bet_registered)
    }

    /**
     * A calculated bet counts as won only when its result is strictly positive; a result of
     * exactly 0.0 falls to BetLost instead.
     */
    class BetWon : ProfileBetsSecondaryFilterItemVO(
        SecondaryBetFilterPayload.BET_WON,
        { it.operationType == Operation.OperationType.BET_CALCULATED && it.result > 0.0 }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.profile_filter_bet_won)
    }

    class BetLost : ProfileBetsSecondaryFilterItemVO(
        SecondaryBetFilterPayload.BET_LOST,
        { it.operationType == Operation.OperationType.BET_CALCULATED && it.result <= 0.0 }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.profile_filter_bet_lost)
    }

    class BetSold : ProfileBetsSecondaryFilterItemVO(
        SecondaryBetFilterPayload.BET_SOLD,
        { it.operationType == Operation.OperationType.BET_SOLD }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.profile_filter_bet_sold)
    }

    class BetCancelled : ProfileBetsSecondaryFilterItemVO(
        SecondaryBetFilterPayload.BET_CANCELLED,
        { it.operationType == Operation.OperationType.BET_REGISTRATION_CANCELLED }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.profile_filter_bet_annulled)
    }

    /**
     * Matches BET_RETURNED operations outright, and also calculated bets whose result equals the
     * stake's magnitude; for example, a calculated bet with a stake of 50 or -50 and a result of
     * 50 satisfies both this filter and BetWon.
     */
    class BetReturned : ProfileBetsSecondaryFilterItemVO(
        SecondaryBetFilterPayload.BET_RETURNED,
        {
            (it.operationType == Operation.OperationType.BET_CALCULATED &&
                it.result == it.stake.absoluteValue) ||
                it.operationType == Operation.OperationType.BET_RETURNED
        }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.profile_filter_bet_returned)
    }
}
