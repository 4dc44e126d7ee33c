/*
 * Turns bet-change settings into a string of '+' and '-' flags, one position per option, and reads
 * them back. Serializer writes the five known positions from local settings. It then copies any
 * remote positions past those five unchanged, so flags this code does not handle survive a round
 * trip. Deserializer reads each position on demand and counts a missing one as off.
 */
package com.meldalor.core.profile.impl.fon.domain.util

import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.quotes.api.domain.BetSellChangeOption

class FlexOptionsHelper {
    companion object {
        private const val ON = '+'
        private const val OFF = '-'

        private const val FLEX_OPTIONS_APPLY_ALL_QUOTES_CHANGES_INDEX = 0
        private const val FLEX_OPTIONS_APPLY_UP_QUOTES_CHANGES_INDEX = 1
        private const val FLEX_OPTIONS_APPLY_HAND_TOTAL_CHANGES_INDEX = 2
        private const val FLEX_OPTIONS_APPLY_SELL_UP_CHANGES_INDEX = 3
        private const val FLEX_OPTIONS_APPLY_SELL_ALL_CHANGES_INDEX = 4
    }

    class Serializer(
        private val remoteFlexOptions: String?,
        private val betChangeSettings: BetChangeSettings
    ) {
        fun generateLocalFlexOptions(): String = buildString {
            val applyChangesType = betChangeSettings.applyChangesType
            val betSellChangeOption = betChangeSettings.betSellChangeOption
            val applyHandTotalChanges = betChangeSettings.isApplyHandTotalChanges

            //FIRST substitution of local settings
            append(if (applyChangesType == ApplyQuotesChangesType.ALL) ON else OFF) // applyAllQuotesChanges
            // ALL also turns this flag on, so ALL writes "++", UP writes "-+" and NONE writes "--"
            // in the first two positions.
            append(if (applyChangesType != ApplyQuotesChangesType.NONE) ON else OFF) // applyUpQuotesChanges
            append(if (applyHandTotalChanges) ON else OFF) // applyTotalHandChanges
            append(if (betSellChangeOption == BetSellChangeOption.UP) ON else OFF) // applySellUpChanges
            // Written as a negated test, but the result is the same: '+' only for ALL, so UP gives
            // "+-" here and NONE gives "--".
            append(if (betSellChangeOption != BetSellChangeOption.ALL) OFF else ON) // applySellAllChanges

            //SECOND substitution of another settings from remote
            remoteFlexOptions?.let { remote ->
                for (i in remote.indices) {
                    // After the five local flags the builder length is 5, so only remote positions
                    // 5 and up are kept. For example, remote "-----x+" adds "x+" after the local
                    // five, and a remote string of five or fewer characters adds nothing.
                    if (i >= this.length) {
                        append(remote[i])
                    }
                }
            }
        }
    }

    class Deserializer(
        private val flexOptions: String = ""
    ) {
        val applyQuotesChangesType: ApplyQuotesChangesType
            get() = when {
                // ALL is tested before UP because the serializer also sets the up flag for ALL;
                // with the order swapped, "++" would read as UP.
                isOptionEnabled(FLEX_OPTIONS_APPLY_ALL_QUOTES_CHANGES_INDEX) -> ApplyQuotesChangesType.ALL
                isOptionEnabled(FLEX_OPTIONS_APPLY_UP_QUOTES_CHANGES_INDEX) -> ApplyQuotesChangesType.UP
                else -> ApplyQuotesChangesType.NONE
            }

        val applyHandTotalChanges: Boolean
            get() = isOptionEnabled(FLEX_OPTIONS_APPLY_HAND_TOTAL_CHANGES_INDEX)


        val betSellChangeOption: BetSellChangeOption
            get() = when {
                // The sell-all position wins over sell-up when a string, for example a remote one,
                // has both set.
                isOptionEnabled(FLEX_OPTIONS_APPLY_SELL_ALL_CHANGES_INDEX) -> BetSellChangeOption.ALL
                isOptionEnabled(FLEX_OPTIONS_APPLY_SELL_UP_CHANGES_INDEX) -> BetSellChangeOption.UP
                else -> BetSellChangeOption.NONE
            }

        private fun isOptionEnabled(optionIndex: Int): Boolean {
            // Positions past the end count as off, so the empty default string reads as NONE,
            // false and NONE.
            return optionIndex < flexOptions.length && flexOptions[optionIndex] == ON
        }
    }
}
