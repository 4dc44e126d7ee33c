/*
 * Reads quote-level data from a BetDTO's factor for the coupon's generic quote interface. Values
 * describing the factor, such as captions, value and params, become null once the factor is
 * removed. The id, removed flag, combo flag and combo data are read directly, even for a removed
 * factor. Incompatibility is taken from the event part of the bet rather than the factor.
 */
package com.meldalor.coupon.commons.domain.adapter

import com.meldalor.core.api.domain.ComboFactor
import com.meldalor.core.api.domain.ComboParts
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.commons.network.data.BetDTO

class QuoteAdapter(): IQuoteAdapter<BetDTO> {

    /**
     * Always null here; EventAdapter.getEventId reads the id from the same BetDTO.
     */
    override fun getEventId(quote: BetDTO): Int? = null

    override fun getEventKindID(quote: BetDTO): String? = quote.event.kind?.toString()

    override fun getEventName(quote: BetDTO): String? = evaluateUnlessRemoved(quote.factor) { it.couponFactorCaptionParametered }

    override fun getQuoteID(quote: BetDTO): Int = quote.factor.id

    override fun getQuoteName(quote: BetDTO): String? = evaluateUnlessRemoved(quote.factor) { it.couponChoiceCaptionParametered }

    override fun getQuoteValue(quote: BetDTO): Double? = evaluateUnlessRemoved(quote.factor) { it.v }

    /**
     * Combo parts are built only when both combo factors are present, each copied with its kind
     * turned into a string; if either is missing the result is null.
     */
    override fun getComboParts(quote: BetDTO): ComboParts? = if (quote.factor.comboFactor1 != null && quote.factor.comboFactor2 != null) ComboParts(
        ComboFactor(quote.factor.comboFactor1!!.event,
            quote.factor.comboFactor1!!.kind.toString(),
            quote.factor.comboFactor1!!.factor,
            quote.factor.comboFactor1!!.param),
        ComboFactor(quote.factor.comboFactor2!!.event,
            quote.factor.comboFactor2!!.kind.toString(),
            quote.factor.comboFactor2!!.factor,
            quote.factor.comboFactor2!!.param)) else null


    override fun getParamValue(quote: BetDTO): Int? = evaluateUnlessRemoved(quote.factor) { it.p }

    override fun getParamString(quote: BetDTO): String?= evaluateUnlessRemoved(quote.factor) { it.pt }

    override fun getLowParamValue(quote: BetDTO): Int? = evaluateUnlessRemoved(quote.factor) { it.lowParamValue }

    override fun getHighParamValue(quote: BetDTO): Int? = evaluateUnlessRemoved(quote.factor) { it.highParamValue }

    override fun hasFlexParam(quote: BetDTO): Boolean? = evaluateUnlessRemoved(quote.factor) { it.flexParam }

    /**
     * A removed factor, or one whose blocked flag is null, reports false rather than null.
     */
    override fun isBlocked(quote: BetDTO): Boolean? = evaluateUnlessRemoved(quote.factor) { it.isBlocked } ?: false

    override fun isRemoved(quote: BetDTO): Boolean? = quote.factor.isRemoved()

    override fun isIncompatible(quote: BetDTO): Boolean? = quote.event.isBetIncompatible

    override fun isCombo(quote: BetDTO): Boolean = quote.factor.combined

    /**
     * Maps each combo variant's kind string to its factor ids as a set; if two variants share a
     * kind, the later one wins.
     */
    override fun getComboVariants(quote: BetDTO): Map<String, Set<Int>>? = quote.factor.comboVariants?.associate { Pair(it.kind.toString(), it.factors.toSet()) }

    private fun<T> evaluateUnlessRemoved(quote: BetDTO.Factor, block: (BetDTO.Factor) -> T): T? = if (quote.isRemoved()) null else block(quote)

}
