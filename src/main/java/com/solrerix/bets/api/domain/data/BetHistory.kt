/*
 * Models a single bet history entry as a sealed hierarchy, so every entry exposes the same
 * identifiers, registration time, stake and win amounts, bonus-account amounts, status and
 * calculation flag. Entries split into a BetHistoryNew family, with one data class per product
 * kind plus an Unknown fallback, and a single BetHistoryOld shape that carries a list of atomic
 * operations. Because both levels are sealed, a when over BetHistory or BetHistoryNew can be
 * exhaustive without an else branch, and adding a variant makes every such when fail to compile
 * until it is updated. All concrete types are immutable data classes, so equality and copy are
 * value based.
 */
package com.solrerix.bets.api.domain.data

import com.meldalor.coupon.api.domain.data.CouponType
import com.meldalor.operations.api.network.data.AtomicOperation
import com.meldalor.operations.api.network.data.ComputationOperation

/**
 * Each subclass overrides these abstract fields as primary-constructor properties, so they take
 * part in every variant's equals, hashCode and copy.
 */
sealed class BetHistory {
    abstract val objectId: String
    abstract val couponId: String
    abstract val registrationTimeMillis: Long
    abstract val winSum: Double
    abstract val betSum: Double
    /**
     * Bonus-account amounts are held apart from betSum and winSum, so a total across both accounts
     * has to add the two pairs explicitly.
     */
    abstract val bonusAccountBetSum: Double
    abstract val bonusAccountWinSum: Double
    abstract val betStatus: BetHistoryStatus
    /**
     * This flag is separate from betStatus, so code must read both rather than infer one from the
     * other.
     */
    abstract val isCalculated: Boolean

    /**
     * Matching on BetHistoryNew alone covers the per-product variants, leaving BetHistoryOld to
     * its own branch.
     */
    sealed class BetHistoryNew : BetHistory() {

        /**
         * couponType is nullable, so consumers need a fallback when it is absent; couponK and
         * couponOriginalK are stored side by side, letting callers compare the current and
         * original coefficient.
         */
        data class Sport(
            override val objectId: String,      //id ставки
            override val couponId: String,      //id купона
            override val registrationTimeMillis: Long,    //время размещения купона
            override val betStatus: BetHistoryStatus,    //статус ставки
            override val isCalculated: Boolean,
            override val betSum: Double,
            override val winSum: Double,
            override val bonusAccountBetSum: Double,
            override val bonusAccountWinSum: Double,
            val betMode: BetHistoryMode,
            val bonusBet: Long,
            val couponType: CouponType?,
            val systemParam: Int,              //номер системы пари
            val couponK: Double,               //коэффициент в купоне
            val couponOriginalK: Double,
            val regCode: String,
            val disciplineID: Int,
            val betCount: Int,
            val betTypeCaption: String?,
        ) : BetHistoryNew()

        /**
         * freespinBetSum is nullable and the type does not tie it to hasFreespin, so a consumer
         * should check both before showing a free-spin amount.
         */
        data class Casino(
            override val objectId: String,      //id ставки
            override val couponId: String,      //id купона
            override val registrationTimeMillis: Long,    //время размещения купона
            override val betStatus: BetHistoryStatus,    //статус ставки
            override val isCalculated: Boolean,
            override val betSum: Double,
            override val winSum: Double,
            override val bonusAccountBetSum: Double,
            override val bonusAccountWinSum: Double,
            val gameId: String,
            val gameCaption: String,
            val gameProviderId: String,
            val gameProviderCaption: String,
            val gameBetTypeId: String,
            val gameBetTypeCaption: String,
            val externalRoundId: String,
            val hasFreespin: Boolean,
            val freespinBetSum: Double?,
            val betTypeCaption: String?
        ) : BetHistoryNew()

        /**
         * Shares betMode with Sport, so code that branches on BetHistoryMode must handle both
         * variants.
         */
        data class QuickGame(
            override val objectId: String,      //id ставки
            override val couponId: String,      //id купона
            override val registrationTimeMillis: Long,    //время размещения купона
            override val betStatus: BetHistoryStatus,    //статус ставки
            override val isCalculated: Boolean,
            override val betSum: Double,
            override val winSum: Double,
            override val bonusAccountBetSum: Double,
            override val bonusAccountWinSum: Double,
            val quickGameId: String,
            val betMode: BetHistoryMode,
            val quickGameCaption: String,
            val betTypeCaption: String?
        ) : BetHistoryNew()

        /**
         * Unlike registrationTimeMillis, eventTimeMills is nullable; subNumbers may also be null,
         * while mainNumbers is always present as a string.
         */
        data class Lottery(
            override val objectId: String,      //id ставки
            override val couponId: String,      //id купона
            override val registrationTimeMillis: Long,    //время размещения купона
            override val betStatus: BetHistoryStatus,    //статус ставки
            override val isCalculated: Boolean,
            override val betSum: Double,
            override val winSum: Double,
            override val bonusAccountBetSum: Double,
            override val bonusAccountWinSum: Double,
            val betTypeCaption: String?,
            val ticketId: String,
            val productName: String,
            val drawNum: String,
            val eventTimeMills: Long?,
            val mainNumbers: String,
            val subNumbers: String?,
        ) : BetHistoryNew()

        /**
         * Carries only the shared fields plus betTypeName and betTypeCaption, so an entry that
         * fits none of the other kinds can still be listed without product details.
         */
        data class Unknown(
            override val objectId: String,      //id ставки
            override val couponId: String,      //id купона
            override val registrationTimeMillis: Long,    //время размещения купона
            override val betStatus: BetHistoryStatus,    //статус ставки
            override val isCalculated: Boolean,
            override val betSum: Double,
            override val winSum: Double,
            override val bonusAccountBetSum: Double,
            override val bonusAccountWinSum: Double,
            val betTypeName: String?,
            val betTypeCaption: String?
        ) : BetHistoryNew()
    }

    /**
     * Single shape outside BetHistoryNew; id and operationId are stored in addition to objectId,
     * betType may be null, and atomicOperations has no size bound in the type, so it may be empty.
     */
    data class BetHistoryOld(
        override val objectId: String,      //id ставки
        override val couponId: String,     //id купона(ов)
        override val registrationTimeMillis: Long,    //время размещения купона
        override val betSum: Double,       //сумма ставки
        override val winSum: Double,       //выигрыш
        override val bonusAccountBetSum: Double,
        override val bonusAccountWinSum: Double,
        override val betStatus: BetHistoryStatus,    //статус ставки
        override val isCalculated: Boolean,
        val id: String,                   //id элементарной ставки
        val operationId: String,          //id операции (ставки)
        val operationName: String,
        val betType: ComputationOperation.BetType?,
        val betTypeName: String?,
        val atomicOperations: List<AtomicOperation>,
    ) : BetHistory()
}
