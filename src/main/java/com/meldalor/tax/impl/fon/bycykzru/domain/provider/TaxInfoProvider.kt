/*
 * Reports tax info as unsupported for every bet: whatever potential win, stake, free-bet kind or
 * refund cap is passed, nulls included, the result is TaxInfoUnsupported.
 */
package com.meldalor.tax.impl.fon.bycykzru.domain.provider

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.core.quotes.api.domain.BetPotentialWin
import com.meldalor.tax.api.domain.data.BetTaxInfoState
import com.meldalor.tax.api.domain.provider.ITaxInfoProvider

import java.math.BigDecimal

import javax.inject.Inject

class TaxInfoProvider @Inject constructor() : ITaxInfoProvider {

    /**
     * No argument is read, so callers may pass null for any of them.
     */
    override fun getTaxInfoState(
        potentialWin: BetPotentialWin?,
        stake: BigDecimal?,
        freeBetKind: FreeBetKind?,
        maxRefundedNetProfit: Double?
    ): BetTaxInfoState = BetTaxInfoState.TaxInfoUnsupported

}
