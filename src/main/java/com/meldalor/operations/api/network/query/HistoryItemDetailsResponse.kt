/*
 * Gson-mapped details of one history item, with its stake, win, bonus and timing data. Nullable
 * wire fields stay private and are read through getters that supply defaults: an empty coupons or
 * games list, one variant, and a free-bet kind parsed from its raw string. Coupons hold their
 * bets, and games hold the bet strings used to count outcomes.
 */
package com.meldalor.operations.api.network.query

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds data for [regId] item.
 */
class HistoryItemDetailsResponse(
    val regId: String,
    val state: String,
    val currency: String,
    val sum: Double,
    val bonusAccountSum: Double,
    @SerializedName("win") val winSum: Double?,
    @SerializedName("bonusAccountWin") val bonusAccountWinSum: Double?,
    val bonusBetId: String?,
    private val bonusBetKind: String?,
    val checkCode: String,
    val regTime: Long,
    val calcTime: Long?,
    val clientId: Long,
    @SerializedName("coupons") private val _coupons: List<Coupon>?,
    @SerializedName("games") private val _games: List<Game>?,
    @SerializedName("nVar") private val _variantCount: Int?
) : BaseResponse() {

    companion object {
        /**
         * Backend error of requesting wrong history item details
         */
        const val ERR_INVALID_OBJECT_ID = 16
    }

    /**
     * Null when bonusBetKind is absent; otherwise the raw string is mapped through
     * FreeBetKind.fromJsonValue.
     */
    val freeBetKind: FreeBetKind?
        get() = bonusBetKind?.let(FreeBetKind.Companion::fromJsonValue)

    val coupons: List<Coupon>
        get() = _coupons ?: emptyList()

    val games: List<Game>
        get() = _games ?: emptyList()

    /**
     * A missing nVar counts as one variant.
     */
    val variantCount: Int
        get() = _variantCount ?: 1

    /**
     * Product of the bet string lengths over all games, e.g. bets "12" and "1X2" give 1*2*3 = 6;
     * an empty games list gives 1, and a missing one gives 0.
     */
    val outcomes: Int
        get() = _games?.fold(1) { acc, next ->
            val bet = next.bet
            // A null or empty bet sets the running product to 0, and every later multiplication
            // keeps it 0.
            if (bet == null || bet.isEmpty()) 0
            else acc * bet.length
        } ?: 0

    class Coupon(
        val sum: Double,
        val bonusAccountSum: Double,
        val win: Double,
        val bonusAccountWin: Double,
        val system: Int,
        val bets: List<Bet>
    ) : Serializable

    /**
     * Both Bet and Game map the JSON field eventSportId to disciplineId.
     */
    class Bet(
        val factor: String,
        val selection: String,
        val param: String,
        val result: String,
        val score: String,
        val event: String,
        val eventStartTime: Long,
        @SerializedName("eventSportId") val disciplineId: Int
    ) : Serializable

    class Game(
        val id: Long,
        val tournament: String,
        val name: String,
        val startTime: Long,
        val bet: String?,
        val score: String,
        val result: String?,
        @SerializedName("eventSportId") val disciplineId: Int
    ) : Serializable
}
