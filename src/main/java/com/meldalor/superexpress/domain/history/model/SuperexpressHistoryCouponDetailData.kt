/*
 * Represents a coupon detail result as either Info with sums, times and games, or Error carrying
 * ErrorData.
 */
package com.meldalor.superexpress.domain.history.model

import com.meldalor.data.wrapper.ErrorData

sealed class SuperexpressHistoryCouponDetailData {

    data class Info(
            val sum: Double,
            val isReturned: Boolean,
            val winSum: Double?,
            val regTime: Long,
            val calcTime: Long?,
            val variantCount: Int,
            val games: List<SuperexpressHistoryGameData>
    ) : SuperexpressHistoryCouponDetailData() {

        /**
         * Both counts are recomputed from games on every read; e.g. three games, two whose status
         * value equals bet, give gameCount 3 and victoryGameCount 2.
         */
        val gameCount: Int
            get() = games.size

        // Games whose resulting status matches the bet that was placed
        val victoryGameCount: Int
            get() = games.count { it.status?.value == it.bet }
    }

    data class Error(val error: ErrorData) : SuperexpressHistoryCouponDetailData()
}
