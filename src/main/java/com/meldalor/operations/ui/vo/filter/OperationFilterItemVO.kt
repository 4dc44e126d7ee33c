/*
 * Defines operation-history filters, each pairing an OperationFilterPayload with a predicate over
 * Operation and a localized title. createFilterItem turns a filter into a FilterItem for display,
 * while isSatisfied is applied to each operation to decide whether it matches. The predicates
 * overlap rather than partition: a registered superexpress bet satisfies both BetPlaced and
 * SuperexpressBetPlaced.
 */
package com.meldalor.operations.ui.vo.filter

import android.content.Context

import com.meldalor.R
import com.meldalor.core.data.FilterItem
import com.meldalor.operations.domain.filter.OperationFilterPayload
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.model.Operation.OperationType

/**
 * Each subclass fixes isSatisfied as a lambda in its constructor call, so matching needs no
 * Context, while getTitle does.
 */
sealed class OperationFilterItemVO(val payload: OperationFilterPayload,
                                    val isSatisfied: (Operation) -> Boolean) {

    /**
     * The title is read from resources on each call, so the item follows the given Context's
     * locale; layoutRes defaults to the white chip layout.
     */
    fun createFilterItem(context: Context,
                         layoutRes: Int = R.layout.v_filter_chip_white): FilterItem<OperationFilterPayload> {
        return FilterItem(getTitle(context), layoutRes, payload)
    }

    abstract fun getTitle(context: Context): String

    class BetPlaced : OperationFilterItemVO(OperationFilterPayload.BET_PLACED, {
        it.operationType == OperationType.BET_REGISTERED
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_bet_registered)
        }
    }

    class BetCalculated : OperationFilterItemVO(OperationFilterPayload.BET_CALCULATED, {
        it.operationType == OperationType.BET_CALCULATED
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_bet_calculated)
        }
    }

    class BetWon : OperationFilterItemVO(OperationFilterPayload.BET_WON, {
        /**
         * A calculated bet whose result is exactly 0.0 fails this test and falls into BetLost,
         * since BetLost uses <= 0.0.
         */
        it.operationType == OperationType.BET_CALCULATED && it.result > 0.0
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_bet_won)
        }
    }

    class BetLost : OperationFilterItemVO(OperationFilterPayload.BET_LOST, {
        it.operationType == OperationType.BET_CALCULATED && it.result <= 0.0
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_bet_lost)
        }
    }

    class BetSold : OperationFilterItemVO(OperationFilterPayload.BET_SOLD, {
        it.operationType == OperationType.BET_SOLD
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_bet_sold)
        }
    }

    class SuperexpressBetPlaced : OperationFilterItemVO(OperationFilterPayload.SUPEREXPRESS_BET_PLACED, {
        it.isSuperexpressBet && it.operationType == OperationType.BET_REGISTERED
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_superexpress_bet_registered)
        }
    }

    class Deposit : OperationFilterItemVO(OperationFilterPayload.DEPOSIT, {
        /**
         * Operations that are neither ordinary nor superexpress bets are split by the sign of
         * result; an operation with result 0 matches neither Deposit nor Withdrawal.
         */
        !it.isOrdinaryBet && !it.isSuperexpressBet && it.result > 0
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_deposit)
        }
    }

    class Withdrawal : OperationFilterItemVO(OperationFilterPayload.WITHDRAWAL, {
        !it.isOrdinaryBet && !it.isSuperexpressBet && it.result < 0
    }) {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.profile_filter_operation_withdrawal)
        }
    }
}
