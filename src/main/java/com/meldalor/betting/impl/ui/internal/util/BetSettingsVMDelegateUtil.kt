/*
 * Turns saved favorite bet amounts, both absolute and percent, into a FavoriteBetsState for the
 * settings screen. mapFavoriteBetsState first counts each list's values to find duplicates. It
 * then marks each bet valid or invalid against the limits or the 1–100 percent range. Last, it
 * picks a hint, an overall input type and Android input filters from the selected FavoriteBetType.
 * The two private isSatisfied extensions do the inclusive range checks, and the object holds only
 * constants, so calls share no state.
 */
package com.meldalor.betting.impl.ui.internal.util

import android.text.InputFilter
import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.ui.vo.BetSettingsVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.internal.InputFilterMin
import com.meldalor.betting.impl.ui.state.FavoriteBetsState
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.money.api.domain.Limits
import com.meldalor.core.quotes.api.domain.BetSettings.FavoriteBetType
import java.math.BigDecimal

internal object BetSettingsVMDelegateUtil {

    private const val DEFAULT_PERCENT_MAX_INPUT_LENGTH = 5
    /**
     * Used when limits.max is null; otherwise the absolute input length comes from the formatted
     * max.
     */
    private const val DEFAULT_ABSOLUTE_MAX_INPUT_LENGTH = 13
    /**
     * Percent bets are in range from 1 to 100, both ends inclusive, while -1 is accepted
     * separately below.
     */
    private val MIN_PERCENT_VALUE = 1.toBigDecimal()
    private val MAX_PERCENT_VALUE = 100.toBigDecimal()

    /**
     * Maps [BetSettingsVO] data class to [FavoriteBetsState].
     */
    fun mapFavoriteBetsState(
        betSettings: BetSettingsVO,
        currency: ICurrencyFormatter
    ): FavoriteBetsState {
        val favoriteBetType = betSettings.betSettings.favoriteBetType
        val favoriteBetAbsoluteValues = betSettings.betSettings.favoriteBetsSumAbsolute
        val favoriteBetPercentValues = betSettings.betSettings.favoriteBetsSumPercent
        val limits = betSettings.initPackVO.favoriteBetLimits

        // Absolute:
        val favoriteBetAbsoluteDuplicatesMap = favoriteBetAbsoluteValues
            .groupingBy { it }
            .eachCount()

        // groupingBy uses BigDecimal.equals, which also compares scale, so 5 and 5.0 count as
        // different values.
        val favoriteBetAbsoluteHasDuplicates: Boolean = favoriteBetAbsoluteDuplicatesMap
            .any { it.value > 1 }

        // Only a duplicated value above zero is picked, so repeated zeros never mark a bet
        // invalid; when several values repeat, only the first key in the map is used.
        val favoriteBetAbsoluteDuplicatedValue: BigDecimal? = favoriteBetAbsoluteDuplicatesMap
            .filter { it.value > 1 }
            .keys
            .firstOrNull { it > BigDecimal.ZERO }

        // lastIndexOf flags only the last copy, so in [10, 20, 10] bet 2 is invalid while bet 0
        // stays valid; with no duplicated value the index is -1 and matches no bet.
        val favoriteBetAbsoluteDuplicatedValueIndex = favoriteBetAbsoluteValues
            .lastIndexOf(favoriteBetAbsoluteDuplicatedValue)

        // Allows three characters more than the formatted max, e.g. a max formatted as 7
        // characters gives a length limit of 10.
        val favoriteBetAbsoluteInputFiltersMaxLength = limits.max
            ?.let { currency.format(it).length + 3 }
            ?: DEFAULT_ABSOLUTE_MAX_INPUT_LENGTH

        // Percent:
        val aggregatedPercentValues = favoriteBetPercentValues
            .groupingBy { it }
            .eachCount()

        val favoriteBetPercentHasDuplicates: Boolean = aggregatedPercentValues
            .any { it.value > 1 }

        // Unlike the absolute side, any duplicated value is taken here, including -1 or zero.
        val favoriteBetPercentDuplicatedValue: BigDecimal? = aggregatedPercentValues
            .filter { it.value > 1 }
            .keys
            .firstOrNull()

        val favoriteBetPercentDuplicatedValueIndex: Int = favoriteBetPercentValues
            .lastIndexOf(favoriteBetPercentDuplicatedValue)

        val absoluteFavoriteBets: List<FavoriteBetsState.Bet> =
            favoriteBetAbsoluteValues.mapIndexed { index, value ->
                FavoriteBetsState.Bet(
                    value = value,
                    isValid = value.isSatisfied(limits) &&
                            index != favoriteBetAbsoluteDuplicatedValueIndex // If value is duplicated, so bet is invalid.
                )
            }

        val percentFavoriteBets: List<FavoriteBetsState.Bet> =
            favoriteBetPercentValues.mapIndexed { index, value ->
                FavoriteBetsState.Bet(
                    value = value,
                    isValid = (value.isSatisfied(MIN_PERCENT_VALUE, MAX_PERCENT_VALUE) ||
                            value == (-1).toBigDecimal()) &&
                            index != favoriteBetPercentDuplicatedValueIndex // If value is duplicated, so bet is invalid
                )
            }

        val hint = when (favoriteBetType) {
            FavoriteBetType.PERCENT -> {
                if (favoriteBetPercentHasDuplicates) {
                    IStringVO.Resource(R.string.bet_settings_favorite_bets_hint_percent_exists)
                } else {
                    IStringVO.Resource(R.string.bet_settings_favorite_bets_hint_percent_limits)
                }
            }
            FavoriteBetType.ABSOLUTE -> {
                // Needs a positive duplicate, so repeated zeros alone fall back to the limits text
                // from betSettings.
                if (favoriteBetAbsoluteHasDuplicates && favoriteBetAbsoluteDuplicatedValue != null) {
                    IStringVO.Resource(R.string.bet_settings_favorite_bets_hint_absolute_exists)
                } else {
                    betSettings.limits
                }
            }
        }

        val isPercentAllowed = betSettings.betSettingsPercentAllowed

        val inputType = when (favoriteBetType) {
            FavoriteBetType.PERCENT -> when {
                // Checks run in order and the first match wins: a zero anywhere gives INVALID,
                // then any -1 gives INITIAL even when other values are out of range or repeated,
                // e.g. [-1, 150] is INITIAL and [0, -1] is INVALID.
                favoriteBetPercentValues.any { it.isZero() } -> {
                    FavoriteBetsState.FavoriteBetInputType.INVALID
                }
                favoriteBetPercentValues.any { it == (-1).toBigDecimal() } -> {
                    FavoriteBetsState.FavoriteBetInputType.INITIAL
                }
                favoriteBetPercentValues.any {
                    !it.isSatisfied(MIN_PERCENT_VALUE, MAX_PERCENT_VALUE) &&
                            it != (-1).toBigDecimal()
                } -> {
                    FavoriteBetsState.FavoriteBetInputType.INVALID
                }
                favoriteBetPercentHasDuplicates -> {
                    FavoriteBetsState.FavoriteBetInputType.INVALID
                }
                else -> {
                    FavoriteBetsState.FavoriteBetInputType.VALID
                }
            }
            FavoriteBetType.ABSOLUTE -> when {
                // Here a zero means INITIAL rather than INVALID and is checked before the limits,
                // so [0, 999999] is INITIAL even if 999999 exceeds max.
                favoriteBetAbsoluteValues.any { it.isZero() } -> {
                    FavoriteBetsState.FavoriteBetInputType.INITIAL
                }
                favoriteBetAbsoluteValues.any { !it.isSatisfied(limits) } -> {
                    FavoriteBetsState.FavoriteBetInputType.INVALID
                }
                favoriteBetAbsoluteHasDuplicates -> {
                    FavoriteBetsState.FavoriteBetInputType.INVALID
                }
                else -> {
                    FavoriteBetsState.FavoriteBetInputType.VALID
                }
            }
        }

        val favoriteBetInputFilters = when (favoriteBetType) {
            FavoriteBetType.PERCENT -> {
                listOf(InputFilter.LengthFilter(DEFAULT_PERCENT_MAX_INPUT_LENGTH))
            }
            FavoriteBetType.ABSOLUTE -> {
                // True when min's text begins with '0', e.g. a min of 0.5 gives "0.5"; a null min
                // gives false.
                val containsZero = limits.min?.toString().orEmpty().startsWith('0')
                listOf(
                    InputFilter.LengthFilter(favoriteBetAbsoluteInputFiltersMaxLength),
                    InputFilterMin(containsZero)
                )
            }
        }

        return FavoriteBetsState(
            favoriteBetType = favoriteBetType,
            favoriteStakeAbsolute = absoluteFavoriteBets,
            favoriteStakePercent = percentFavoriteBets,
            info = hint,
            isBetSettingsPercentAllowed = isPercentAllowed,
            inputType = inputType,
            inputFilters = favoriteBetInputFilters
        )
    }

    /**
     * Checks weather limits are satisfied.
     */
    private fun BigDecimal.isSatisfied(limits: Limits): Boolean {
        val min = limits.min
        val max = limits.max
        // A null bound leaves that side open; compareTo ignores scale, so 5.0 meets a min of 5,
        // and both ends are inclusive.
        return (min == null || compareTo(min) >= 0) && (max == null || compareTo(max) <= 0)
    }

    /**
     * Checks weather value is in range.
     */
    private fun BigDecimal.isSatisfied(
        min: BigDecimal,
        max: BigDecimal
    ): Boolean = compareTo(min) >= 0 && compareTo(max) <= 0
}
