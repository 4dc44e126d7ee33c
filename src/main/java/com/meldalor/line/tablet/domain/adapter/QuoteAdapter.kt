/*
 * Serves quote data for bet placement straight from the fields of a table entry, with no
 * repository lookup in any getter. Values that are missing fall back to defaults.
 */
package com.meldalor.line.tablet.domain.adapter

import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.sdk.line.model.Event

class QuoteAdapter(
    private val lineMode: TabletLineMode,
    private val tabletLineRepository: ITabletLineRepository
) : IQuoteAdapter<TableEntryVO> {

    override fun getQuoteID(quote: TableEntryVO): Int = quote.id

    override fun getEventName(quote: TableEntryVO): String {
        return quote.eventNameParametered
    }

    override fun getEventId(quote: TableEntryVO): Int {
        return quote.eventId
    }

    override fun getQuoteName(quote: TableEntryVO): String {
        return quote.quoteNameParametered
    }

    /**
     * A null value is reported as 0.0 here.
     */
    override fun getQuoteValue(quote: TableEntryVO): Double = quote.value ?: 0.0

    override fun getParamValue(quote: TableEntryVO): Int? = quote.paramValue

    override fun getParamString(quote: TableEntryVO): String? {
        return quote.param
    }

    override fun hasFlexParam(quote: TableEntryVO): Boolean = quote.hasFlexParam

    override fun isBlocked(quote: TableEntryVO): Boolean = quote.isBlocked

    /**
     * Only a value of exactly 0.0 counts as removed, so a null value is not removed even though
     * getQuoteValue reports it as 0.0.
     */
    override fun isRemoved(quote: TableEntryVO): Boolean = quote.value == 0.0

    private fun getEventHandlerByQuoteVo(vo: TableEntryVO): Event? {
        return tabletLineRepository.getEventById(vo.eventId, lineMode)?.event
    }
}
