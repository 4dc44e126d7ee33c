/*
 * Holds one bet-history coupon as a view object built from the SDK's ExtendedCouponInfo. fromDTO
 * maps each bet, sorts them, parses the kind and state strings through the nested enums and
 * multiplies the bet coefficients. The state, outcome, sell condition, sell setting and
 * subscription flags are mutable, so one instance is updated in place, for example by
 * moveToSoldState after a sale.
 */
package com.meldalor.data.vo

import androidx.annotation.StringRes
import com.meldalor.R
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse
import com.meldalor.sdk.history.model.CouponInfo
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import java.io.Serializable
import java.util.Currency

data class HistoryItemVO(
		val kind: Kind,
		val currency: Currency,
		val marker: String,
		val regTime: Long,
		var state: State,
		val sum: Double,
		var outcome: Double?,
		val system: Int?,
		var sellCondition: CalculateConditionsResponse.Condition?,
		val bets: List<HistoryCouponItemVO>,
		val coefficient: Double,
		var betSellSetting: BetSellSettingDTO,
		var hasResultSubscription: Boolean = false,
		val isFreeBet: Boolean,
		var isSubscribing: Boolean = false
) : Serializable {

	/**
	 * False both when outcome is null and when it is exactly 0.0.
	 */
	val hasOutCome: Boolean
		get() = outcome != null && outcome != 0.0

	/**
	 * Updates this instance in place: marks it SOLD, stores the sale price as the outcome and
	 * drops the sell condition.
	 */
	fun moveToSoldState(price: Double) {
		state = State.SOLD
		outcome = price
		sellCondition = null
	}

	enum class Kind(@CouponInfo.Kind private val value: String) {
		SINGLE("single"),
		EXPRESS("combo"),
		SYSTEM("system");

		companion object {
			/**
			 * Built once from the wire strings, so "combo" maps to EXPRESS.
			 */
			private val map: Map<String, Kind> = values().associateBy(Kind::value)

			/**
			 * Any string not in the map throws IllegalArgumentException, which fromDTO passes on
			 * to its caller.
			 */
			fun of(value: String) = map[value] ?: throw IllegalArgumentException("Unknown value: $value")
		}
	}

	enum class State(@CouponInfo.State private val value: String, @StringRes val shortDescriptionResId: Int) {
		REGISTERED("register", R.string.history_bet_status_registered),
		UNREGISTERED("unregister", R.string.history_bet_status_annulled),
		WON("win", R.string.history_bet_status_won),
		LOST("lose", R.string.history_bet_status_lost),
		CANCELLED("cancel", R.string.history_bet_status_cancelled),
		RETURNED("return", R.string.history_bet_status_returned),
		SOLD("sold", R.string.history_bet_status_sold);

		companion object {
			private val map: Map<String, State> = values().associateBy(State::value)

			fun of(value: String) = map[value] ?: throw IllegalArgumentException("Unknown value: $value")
		}
	}

	companion object {
		fun fromDTO(data: ExtendedCouponInfo, betSellSettings: BetSellSettingDTO = BetSellSettingDTO.DEFAULT, hasResultSubscription: Boolean = false): HistoryItemVO {
			// Each bet is converted with a flag for whether its result is not "none" and a flag
			// for a multi-bet coupon, then ordered newest first by time.
			val bets: List<HistoryCouponItemVO> = data.bets
					.map { HistoryCouponItemVO.fromDTO(it, it.result != "none", data.bets.size > 1) }
					.sortedByDescending { it.time }
			// Example: won bets at 1.5 and 2.0 plus a lost bet at 3.0 give 3.0 for SYSTEM but 9.0
			// for EXPRESS; with no bets kept the product stays 1.0.
			val kind = Kind.of(data.kind)
			// For a system bet only the won items count toward the coefficient
			val coefficient = bets
					.filter { kind != Kind.SYSTEM || it.result == ICouponVO.Result.WIN }
					.map { it.coefficient }
					.fold(1.0) { sum, coeff -> sum * coeff }
			// Any bonusBetId, whatever its value, marks the item as a free bet.
			val isFreeBet = data.bonusBetId != null
			// Currency.getInstance throws IllegalArgumentException for a string that is not an ISO
			// 4217 code.
			return HistoryItemVO(
					kind = kind,
					currency = Currency.getInstance(data.currency),
					marker = data.marker,
					regTime = data.regTimeMillis,
					state = State.of(data.state),
					sum = data.sum,
					outcome = data.outcome,
					system = data.system,
					sellCondition = data.sellCondition,
					bets = bets,
					coefficient = coefficient,
					betSellSetting = betSellSettings,
					hasResultSubscription = hasResultSubscription,
					isFreeBet = isFreeBet)
		}
	}
}
