/*
 * Holds one coupon as read from JSON through Gson, keeping raw fields as they arrive and exposing
 * converted values through getters. Money fields are Longs that the getters divide by 100, times
 * are seconds that they turn into milliseconds, and nullable codes become enum lookups or
 * defaults. Equality and hashing use only marker, the regId field.
 */
package com.meldalor.coupon.api.domain.data

import androidx.annotation.StringDef
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Underscored fields keep the raw JSON values; code should read the converted getters below
 * instead.
 */
open class CouponInfo(
	@SerializedName("regId")
	val marker: String,
	var state: String,
	val kind: String,
	@SerializedName("currency")
	val _currency: String?,
	@SerializedName("win")
	val _win: Long,
	@SerializedName("bonusAccountWin")
	val _bonusAccountWin: Long,
	@SerializedName("sum")
	val _sum: Long,
	@SerializedName("bonusAccountSum")
	val _bonusAccountSum: Long,
	@SerializedName("regTime")
	val regTime: Long,
	@SerializedName("calcTime")
	val calcTime: Long?,
	@SerializedName("outcome")
	var _outcome: Long?,
	@SerializedName("bonusAccountOutcome")
	val _bonusAccountOutcome: Long?,
	val system: Int?,
	@SerializedName("bonusBetId")
	val bonusBetId: String?,
	@SerializedName("bonusBetKind")
	val bonusBetTypeValue: String?,
	@SerializedName("bets")
	val _bets: List<BetInfo>?,
	val originalK: Double
) {

	companion object {

		const val STATE_LOST = "lose"

		const val STATE_WON = "win"

		const val STATE_RETURNED = "return"

		const val STATE_REGISTERED = "register"

		const val STATE_UNREGISTERED = "unregister"

		const val STATE_SOLD = "sold"

		const val STATE_CANCELLED = "cancel"

		const val KIND_SINGLE = "single"

		const val KIND_COMBO = "combo"

		const val KIND_SYSTEM = "system"
	}

	@StringDef(
		STATE_LOST,
		STATE_WON,
		STATE_RETURNED,
		STATE_REGISTERED,
		STATE_UNREGISTERED,
		STATE_SOLD,
		STATE_CANCELLED
	)
	@Retention(AnnotationRetention.BINARY)
	annotation class State

	@StringDef(
		KIND_SINGLE,
		KIND_COMBO,
		KIND_SYSTEM
	)
	@Retention(AnnotationRetention.BINARY)
	annotation class Kind

	/**
	 * Uppercases using the device's default locale, and stays null when no currency was sent.
	 */
	val currency: String?
		get() = _currency?.uppercase(Locale.getDefault())

	/**
	 * Example: _win of 1250 gives 12.5; the same divide by 100 applies to the other money getters.
	 */
	val win: Double
		get() = _win.toDouble() / 100

	val bonusAccountWin: Double
		get() = _bonusAccountWin.toDouble() / 100

	val sum: Double
		get() = _sum.toDouble() / 100

	val bonusAccountSum: Double
		get() = _bonusAccountSum.toDouble() / 100

	/**
	 * Example: regTime 5 gives 5000.
	 */
	val regTimeMillis: Long
		get() = regTime * 1000

	val calcTimeMillis: Long?
		get() = calcTime?.times(1000)

	/**
	 * Null stays null, and 250 gives 2.5.
	 */
	val outcome: Double?
		get() = _outcome?.toDouble()?.let { it / 100 }

	val bonusAccountOutcome: Double?
		get() = _bonusAccountOutcome?.toDouble()?.let { it / 100 }

	val freeBetKind: FreeBetKind?
		get() = bonusBetTypeValue?.let { FreeBetKind.fromJsonValue(it) }

	/**
	 * Returns null when no CouponKind has a value equal to kind.
	 */
	val couponKind: CouponKind?
		get() = kind.let {
			CouponKind.values().firstOrNull { kind -> kind.value == it }
		}

	/**
	 * Never null, so callers can iterate without a check.
	 */
	val bets: List<BetInfo>
		get() = _bets ?: emptyList()

	/**
	 * The javaClass check means an instance of a subclass never equals a plain CouponInfo, even
	 * when marker matches.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as CouponInfo

		if (marker != other.marker) return false

		return true
	}

	/**
	 * Uses only marker, which keeps it consistent with equals.
	 */
	override fun hashCode(): Int {
		return marker.hashCode()
	}
}
