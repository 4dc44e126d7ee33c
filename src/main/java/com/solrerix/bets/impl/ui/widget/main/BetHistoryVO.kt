/*
 * Models one row of a bet history list as a sealed pair of view objects, so code that handles a
 * row can match on both variants exhaustively. Each variant supplies betId and isClickable through
 * the base, and carries its own display fields.
 */
package com.solrerix.bets.impl.ui.widget.main

import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.operations.api.network.data.AtomicOperation

sealed class BetHistoryVO : IViewObject {

    abstract val betId: String

    /**
     * Declared on the base so callers can read click handling from any row without matching on its
     * variant.
     */
    abstract val isClickable: Boolean

    data class BetHistoryNewVO(
        val id: String,
        override val betId: String,
        val betHistoryStatus: BetHistoryStatus,
        val betStatus: IStringVO,
        val monetaryAmountState: CouponAmountChangeState?,
        val bonusAmountState: CouponAmountChangeState?,
        val betIdVO: IStringVO,
        val date: IStringVO,
        val time: IStringVO,
        val betType: IStringVO,
        val betMode: IStringVO?,
        val coef: IStringVO?,
        val additionalInfo: IStringVO?,
        override val isClickable: Boolean,
        val lotteryInfo: LotteryInfo?,
        val marginHorizontal: ISizeVO = ISizeVO.Dip(16)
    ) : BetHistoryVO() {

        /**
         * Every field is nullable, so partial lottery details fit.
         */
        data class LotteryInfo(
            val lotteryTicketId: IStringVO?,
            val lotteryProductName: IStringVO?,
            val lotteryDrawNum: IStringVO?,
            val lotteryMainNumbers: IStringVO?,
            val lotterySubNumbers: IStringVO?,
            val lotteryEventTimeMillis: Long?
        )

    }

    /**
     * Unlike the new variant, its monetary amount state can't be null, and it holds a ready status
     * color instead of a BetHistoryStatus.
     */
    data class BetHistoryOldVO(
        val id: String,
        override val betId: String,
        val betStatus: IStringVO,
        val betStatusColor: IColorVO,
        val monetaryAmountState: CouponAmountChangeState,
        val bonusAmountState: CouponAmountChangeState?,
        val betIdVO: IStringVO,
        val date: IStringVO,
        val time: IStringVO,
        val betType: IStringVO,
        override val isClickable: Boolean,
        val atomicOperations: List<AtomicOperation>
    ) : BetHistoryVO()

}
