/*
 * Immutable holder for bet preferences, with content-based equality, a copy-and-modify builder,
 * and an enum that can be parsed from integer or string codes. A Builder starts from an existing
 * BetSettings and lets callers override chosen fields through chained setters. build() returns a
 * new instance and leaves the base unchanged. equals and hashCode cover the same eight properties,
 * so two instances compare by content.
 */
package com.meldalor.core.quotes.api.domain

import java.math.BigDecimal

class BetSettings(
    val betChangeSettings: BetChangeSettings = BetChangeSettings(),
    val remoteFlexOptions: String? = null,
    val favoriteBetType: FavoriteBetType = FavoriteBetType.ABSOLUTE,
    val favoriteBetsSumPercent: List<BigDecimal> = emptyList(),
    val favoriteBetsSumAbsolute: List<BigDecimal> = emptyList(),
    val clearCouponAfterBet: Boolean = true,
    val useLastStakeAsDefault: Boolean = false,
    val newBetSumByPrevious: Boolean = false,
) {
    /**
     * Each constant carries the integer code that forValue matches against, and unknown codes fall
     * back to a default instead of failing.
     */
    enum class FavoriteBetType(val value: Int) {
        PERCENT(1),
        ABSOLUTE(2);

        companion object {
            /**
             * Scans all constants in order. A null value never matches, so forValue(null) and
             * forValue(3) both return defaultValue, while forValue(1) returns PERCENT.
             */
            fun forValue(value: Int?, defaultValue: FavoriteBetType = ABSOLUTE): FavoriteBetType {
                for (e in values()) {
                    if (value != null && e.value == value) {
                        return e
                    }
                }
                return defaultValue
            }

            /**
             * Parses with toInt and delegates to the Int overload. Text such as "abc", or " 2"
             * with a leading space, throws NumberFormatException, which is caught and mapped to
             * defaultValue. A null value skips parsing and also yields defaultValue.
             */
            fun forValue(value: String?, defaultValue: FavoriteBetType = ABSOLUTE): FavoriteBetType {
                return try {
                    forValue(value?.toInt(), defaultValue)
                } catch (e: NumberFormatException) {
                    defaultValue
                }
            }
        }
    }

    /**
     * Each field is seeded from baseSettings, so only fields whose setters are called differ in
     * the built result. The lists are carried over by reference, not copied.
     */
    class Builder(baseSettings: BetSettings) {

        private var betChangeSettings: BetChangeSettings = baseSettings.betChangeSettings
        private var remoteFlexOptions: String? = baseSettings.remoteFlexOptions
        private var favoriteBetType: FavoriteBetType = baseSettings.favoriteBetType
        private var favoriteBetsSumPercent: List<BigDecimal> = baseSettings.favoriteBetsSumPercent
        private var favoriteBetsSumAbsolute: List<BigDecimal> = baseSettings.favoriteBetsSumAbsolute
        private var clearCouponAfterBet: Boolean = baseSettings.clearCouponAfterBet
        private var useLastStakeAsDefault: Boolean = baseSettings.useLastStakeAsDefault
        private var newBetSumByPrevious: Boolean = baseSettings.newBetSumByPrevious

        /**
         * Setters use apply to return this builder, so calls can be chained before build().
         */
        fun betChangeSettings(betChangeSettings: BetChangeSettings) = apply {
            this.betChangeSettings = betChangeSettings
        }

        fun favoriteBetType(favoriteBetType: FavoriteBetType) = apply {
            this.favoriteBetType = favoriteBetType
        }

        fun favoriteBetsSumPercent(favoriteBetsSumPercent: List<BigDecimal>) = apply {
            this.favoriteBetsSumPercent = favoriteBetsSumPercent
        }

        fun favoriteBetsSumAbsolute(favoriteBetsSumAbsolute: List<BigDecimal>) = apply {
            this.favoriteBetsSumAbsolute = favoriteBetsSumAbsolute
        }

        fun clearCouponAfterBet(clearCouponAfterBet: Boolean) = apply {
            this.clearCouponAfterBet = clearCouponAfterBet
        }

        fun useLastStakeAsDefault(useLastStakeAsDefault: Boolean) = apply {
            this.useLastStakeAsDefault = useLastStakeAsDefault
        }

        fun newBetSumByPrevious(newBetSumByPrevious: Boolean) = apply {
            this.newBetSumByPrevious = newBetSumByPrevious
        }

        /**
         * Arguments are passed by position, so their order must match the constructor's parameter
         * order.
         */
        fun build(): BetSettings {
            return BetSettings(
                betChangeSettings,
                remoteFlexOptions,
                favoriteBetType,
                favoriteBetsSumPercent,
                favoriteBetsSumAbsolute,
                clearCouponAfterBet,
                useLastStakeAsDefault,
                newBetSumByPrevious,
            )
        }
    }

    /**
     * Lists are compared element by element. BigDecimal.equals is scale-sensitive, so 1.0 and 1.00
     * at the same list position make two settings unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BetSettings) {
            return false
        }
        return betChangeSettings == other.betChangeSettings &&
                remoteFlexOptions == other.remoteFlexOptions &&
                favoriteBetType == other.favoriteBetType &&
                clearCouponAfterBet == other.clearCouponAfterBet &&
                useLastStakeAsDefault == other.useLastStakeAsDefault &&
                favoriteBetsSumPercent == other.favoriteBetsSumPercent &&
                newBetSumByPrevious == other.newBetSumByPrevious &&
                favoriteBetsSumAbsolute == other.favoriteBetsSumAbsolute
    }

    /**
     * Hashes the same eight properties that equals compares, so equal instances get equal hashes.
     * The order differs from equals, which only changes the resulting hash value.
     */
    override fun hashCode(): Int {
        return arrayOf(
            betChangeSettings,
            remoteFlexOptions,
            favoriteBetType,
            favoriteBetsSumPercent,
            favoriteBetsSumAbsolute,
            useLastStakeAsDefault,
            clearCouponAfterBet,
            newBetSumByPrevious,
        ).contentHashCode()
    }
}
