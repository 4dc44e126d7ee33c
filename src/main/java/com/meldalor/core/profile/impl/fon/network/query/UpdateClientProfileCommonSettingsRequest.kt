/*
 * Builds request bodies for common profile settings, where values is a flat key-to-value map sent
 * alongside the client id, fsid and device info. Each companion factory turns one group of
 * settings into such a map under fixed string keys, so a caller picks a factory and passes its map
 * to the constructor. Bet settings are flattened into fast bet, flex option, favorite sum and
 * previous-sum entries, and their sum lists are joined into strings by a private helper.
 */
package com.meldalor.core.profile.impl.fon.network.query

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.impl.fon.domain.util.FlexOptionsHelper
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.session.api.network.request.BaseRequestBody
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class UpdateClientProfileCommonSettingsRequest(
        clientId: Long,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        val values: Map<String, Any?>
) : BaseRequestBody(clientId, fsid, deviceInfo) {
    companion object {
        private const val KEY_FAST_BET_ENABLED = "oneClickBet"
        private const val KEY_FAST_BET_STAKE = "oneClickBetSum"
        private const val KEY_FLEX_OPTIONS = "flexOptions"
        private const val KEY_FAV_BET_SUM_KIND = "favoriteBetsSumKind"
        private const val KEY_FAV_SUM_PERCENT = "favoriteBetsSumPercent"
        private const val KEY_FAV_SUM_ABSOLUTE = "favoriteBetsSumAbsolute"
        private const val KEY_NEW_BET_SUM_BY_PREV = "newBetSumByPrev"

        private const val KEY_SESSION_LIFETIME = "sessionLifetime"
        private const val HIDE_BETS_PROFIT = "hideBetsProfit"
        private const val KEY_FAV_DEPOSIT_SUM = "favoriteDepositSum"
        private const val KEY_FAV_WITHDRAW_SUM = "favoriteWithdrawSum"
        private const val KEY_LOYALTY_HIDDEN_IDS = "loyaltyHiddenNoticeIds"

        /**
         * The stake is put only when fast bet is Enabled, so a disabled setting sends the flag as
         * false and leaves out the stake key entirely rather than sending a null stake.
         */
        fun createValuesFromBetChangeSettings(betSettings: BetSettings): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    betSettings.betChangeSettings.fastBetSettings.let {
                        put(KEY_FAST_BET_ENABLED, it is BetChangeSettings.FastBetSettings.Enabled)
                        if (it is BetChangeSettings.FastBetSettings.Enabled) {
                            put(KEY_FAST_BET_STAKE, it.stake)
                        }
                    }
                    // Flex options are generated by FlexOptionsHelper.Serializer from both the
                    // remote flex options and the local bet change settings.
                    put(KEY_FLEX_OPTIONS, FlexOptionsHelper.Serializer(
                            betSettings.remoteFlexOptions,
                            betSettings.betChangeSettings
                    ).generateLocalFlexOptions())
                    put(KEY_FAV_BET_SUM_KIND, betSettings.favoriteBetType.value)
                    // Both favorite sum lists are sent as ';'-joined strings rather than as
                    // arrays.
                    put(KEY_FAV_SUM_PERCENT, betSettings.favoriteBetsSumPercent.wrapToRequestSums())
                    put(KEY_FAV_SUM_ABSOLUTE, betSettings.favoriteBetsSumAbsolute.wrapToRequestSums())
                    put(KEY_NEW_BET_SUM_BY_PREV, betSettings.newBetSumByPrevious)
                }

        fun createValuesFromSessionLifetimeSetting(sessionLifetimeMillis: Long?): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    put(KEY_SESSION_LIFETIME,
                            sessionLifetimeMillis?.let {
                                // The conversion truncates, so 90000 ms becomes 1 minute and 59999
                                // ms becomes 0, and a null lifetime is also sent as 0.
                                TimeUnit.MINUTES.convert(it, TimeUnit.MILLISECONDS)
                            } ?: 0L
                    )
                }

        fun createValuesFromHideBetsProfitSetting(hideBetsProfit: Boolean): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    put(HIDE_BETS_PROFIT, hideBetsProfit)
                }

        fun createValuesFromLoyaltyHiddenIds(loyaltyHiddenNoticeIds: String): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    put(KEY_LOYALTY_HIDDEN_IDS, loyaltyHiddenNoticeIds)
                }

        fun createValuesFavoritePaymentSums(
                depositSums: List<Long>,
                withdrawalSums: List<Long>
        ): Map<String, Any?> = hashMapOf<String, Any?>()
                .apply {
                    // Unlike the favorite bet sums, payment sums are put as lists and are not
                    // joined into strings.
                    put(KEY_FAV_DEPOSIT_SUM, depositSums)
                    put(KEY_FAV_WITHDRAW_SUM, withdrawalSums)
                }

        // Joins the sums with ';', writing whole values without their fractional part
        private fun List<BigDecimal>.wrapToRequestSums(): String {
            val sb = StringBuilder()
            forEachIndexed { i, el ->
                el.apply {
                    // compareTo ignores scale, so 10.00 floored to 10 counts as equal and is
                    // written as "10". By contrast, 2.5 floors to 2, differs, and is kept as
                    // "2.5", so the list [10.00, 2.5] yields "10;2.5".
                    el.setScale(0, RoundingMode.FLOOR).also {
                        if (it.compareTo(el) == 0) {
                            sb.append(it.toString())
                        } else {
                            sb.append(el.toString())
                        }
                    }
                    // The separator goes only between items, so an empty list gives an empty
                    // string and the last item has no trailing ';'.
                    if (i != size - 1) {
                        sb.append(";")
                    }
                }
            }
            return sb.toString()
        }
    }
}
