/*
 * Domain result of a bet tax lookup: unsupported, no tax info, exact amounts for gross winnings,
 * tax, tax back and net winnings, or a range-only marker.
 */
package com.meldalor.tax.api.domain.data

import com.meldalor.core.money.api.domain.Amount

sealed class BetTaxInfoState {
    object TaxInfoUnsupported : BetTaxInfoState()
    object NoTaxInfo : BetTaxInfoState()

    sealed class TaxInfo : BetTaxInfoState() {
        class ExactPotentialWin(
            val potentialGrossWinnings: Amount,
            val tax: Amount,
            val taxBack: Amount,
            val potentialNetWinnings: Amount
        ) : TaxInfo()

        object RangePotentialWin : TaxInfo()
    }
}
