/*
 * Contract that derives a BetTaxInfoState from a bet's potential win, stake, free bet kind and
 * refund cap; only maxRefundedNetProfit has no default and must be passed.
 */
package com.meldalor.tax.api.domain.provider

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.core.quotes.api.domain.BetPotentialWin
import com.meldalor.tax.api.domain.data.BetTaxInfoState

import java.math.BigDecimal

interface ITaxInfoProvider {
    /**
     * Returns state for [BetTaxInfoState]
     */
    fun getTaxInfoState(
        potentialWin: BetPotentialWin? = null,
        stake: BigDecimal? = null,
        freeBetKind: FreeBetKind? = null,
        maxRefundedNetProfit: Double?
    ): BetTaxInfoState
}
