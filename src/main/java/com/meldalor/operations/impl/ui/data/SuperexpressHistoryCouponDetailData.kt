/*
 * Models a loaded coupon's detail as either its info, with game counts derived from the games
 * list, or an error.
 */
package com.meldalor.operations.impl.ui.data

import com.meldalor.core.api.data.IErrorData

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

        val gameCount
            get() = games.size

        val victoryGameCount
            get() = games.count {
                // A game counts as won when its status value equals its bet string, e.g. status
                // DRAW "X" with bet "X"; a null status matches only a null bet.
                it.status?.value == it.bet
            }
    }

    data class Error(val error: IErrorData) : SuperexpressHistoryCouponDetailData()
}
