/*
 * Adds a commission built from fixed and percentage fee items to an entered amount and returns the
 * total as a formatted string resource. With no fee items it returns a "not calculated" resource
 * instead.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.form.impl.fon.ui.widget.provider.IFeeValueProvider
import com.meldalor.payments.commons.domain.model.FeeItem
import com.meldalor.payments.impl.fon.R
import java.math.BigDecimal
import java.math.RoundingMode

class FeeValueProvider(
    private val feeItems: List<FeeItem>,
    private val currencyFormatter: ICurrencyFormatter,
) : IFeeValueProvider {

    override fun getFee(value: BigDecimal): IStringVO {
        if (value == null || feeItems.isEmpty()) {
            return IStringVO.Resource(R.string.payments_deposit_facility_commission_not_calculated)
        }
        val inputValue = value
        // Each item gives either its fixed amount or value × amount / 100, and the results are
        // summed. For example, a value of 1000 with Percent 1.5 and Fixed 10 gives 15 + 10 = 25,
        // so the total is 1025.
        val commissionValue = feeItems.map { feeItem ->
            when (feeItem) {
                is FeeItem.Fixed -> BigDecimal(feeItem.amount)
                is FeeItem.Percent -> {
                    val temp = inputValue * BigDecimal(feeItem.amount)
                    // The quotient gets two more decimal places than the product, so it stays exact.
                    temp.divide(BigDecimal(100), temp.scale() + 2, RoundingMode.HALF_EVEN)
                }
            }
        }.sumOf { it }

        // The total is passed to the formatter with two fraction digits and RoundingMode.UP, so a
        // fractional cent counts against the payer.
        val total = inputValue.add(commissionValue)
        return IStringVO.Resource(
            R.string.payments_deposit_amount_with_commission_format,
            currencyFormatter.format(
                total,
                frac = 2,
                roundingMode = RoundingMode.UP
            )
        )
    }
}
