/*
 * Extends the outgoing coupon with the server's registration result: result code, error texts,
 * registration id and time, check code, stake limits and account balances. The companion builds
 * this type from a registration response and fills defaults for missing values. getErrorMessage
 * picks the error text that matches the user's language.
 */
package com.meldalor.betting.api.network.data

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.network.query.CouponRegistrationResponse
import com.google.gson.annotations.SerializedName

/**
 * The free-bet kind is passed to the parent as its JSON value, so the inherited freeBetKind
 * decodes it again.
 */
class IncomingCoupon(
        stake: Double?,
        bonusBetId: String?,
        freeBetKind: FreeBetKind?,
        bets: List<Coupon.CouponItem>?,
        flexBet: String?,
        flexParam: Boolean?,
        system: Int,
        val resultCode: Int,
        val errorType: String?,
        private val errorMessage: String,
        private val errorMessageRus: String?,
        private val errorMessageEng: String?,
        var regId: String?,
        val checkCode: String?,
        val regTime: Long,
        val amountMin: Double?,
        val amountMax: Double?,
        val clientSaldo: Double?,
        val bonusAccountClientSaldo: Double?,
        @SerializedName("bonusAccountAmount")
        val bonusStake: Double?,
        oneClick: Boolean?
) : Coupon(
        stake, bonusBetId, freeBetKind?.jsonValue, bets, flexBet, flexParam, system, oneClick
) {
    /**
     * Only "rus" and "eng" select a localized text, and only when that text is non-empty; any
     * other code, or an empty localized text, falls back to the general message.
     */
    fun getErrorMessage(langIso3: String): String {
        return when {
            langIso3 == "rus" && !errorMessageRus.isNullOrEmpty() -> errorMessageRus
            langIso3 == "eng" && !errorMessageEng.isNullOrEmpty() -> errorMessageEng
            else -> errorMessage
        }
    }

    companion object {
        const val RESULT_OK = 0
        const val RESULT_INVALID_SUM = 1
        const val RESULT_BET_CHANGED = 2
        const val RESULT_UNKNOWN = 100

        /**
         * A missing system, result code or registration time becomes 0, so a response without a
         * result code reads as RESULT_OK. A missing error message becomes an empty string, and the
         * stake limits, bonus stake and one-click flag are left null.
         */
        fun fromCouponRegistration(response: CouponRegistrationResponse): IncomingCoupon {
            return IncomingCoupon(
                    stake = response.stake,
                    bonusBetId = response.bonusBetId,
                    freeBetKind = response.freeBetKind,
                    bets = response.bets,
                    flexBet = response.flexBet,
                    flexParam = response.flexParam,
                    system = response.system ?: 0,
                    amountMin = null,
                    amountMax = null,
                    clientSaldo = response.clientSaldo,
                    bonusAccountClientSaldo = response.bonusAccountClientSaldo,
                    bonusStake = null,
                    resultCode = response.resultCode ?: 0,
                    errorType = response.errorType,
                    errorMessage = response.errorMessage ?: "",
                    errorMessageRus = response.errorMessageRus,
                    errorMessageEng = response.errorMessageEng,
                    regId = response.regId,
                    checkCode = response.checkCode,
                    regTime = response.regTime ?: 0L,
                    oneClick = null
            )
        }
    }
}
