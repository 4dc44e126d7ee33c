/*
 * Formats a FeeItem for display by passing its amount through one shared pattern with at most two
 * fraction digits, then appending the currency with no space or a "%". For example, 2.567 percent
 * gives "2.57%" and a fixed 10 in EUR gives "10EUR".
 */
package com.meldalor.payments.commons.domain.usecase.mapper

import com.meldalor.payments.commons.domain.model.FeeItem
import java.text.DecimalFormat

internal class FeeItemMapper {

    companion object {

        private val decimalFormat = DecimalFormat("###.##")

        fun mapToString(feeItem: FeeItem): String = when (feeItem) {
            is FeeItem.Fixed -> {
                decimalFormat.format(feeItem.amount) + feeItem.currency
            }

            is FeeItem.Percent -> {
                decimalFormat.format(feeItem.amount) + "%"
            }
        }
    }
}
