/*
 * Turns an event's market headers and quotes into the table state for one sport line row, or into
 * a message when no cells should be drawn. mapQuoteState picks the outcome in priority order:
 * finished-event messages first, then the case where no quote matches any header, then the normal
 * table. For a table, each header becomes one cell through mapQuote, so cell count and order
 * follow marketHeaders rather than the quotes list. mapQuote keeps no state; it takes a striped
 * style from the cell index and builds either a filled quote widget carrying its bet payload or a
 * placeholder.
 */
package com.meldalor.line.impl.fon.ui.internal

import com.solrerix.core.common.ext.asCoefficientString
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.domain.QuoteChange
import com.meldalor.core.api.domain.QuoteValues
import com.meldalor.core.api.domain.quote.QuoteState
import com.meldalor.core.sportbook.api.event.EventQuote
import com.meldalor.core.sportbook.api.event.MarketHeader
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuotesCountVO
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState
import javax.inject.Inject

/**
 * Has no fields, so one injected instance can serve every row.
 */
class SportViewModelTableQuoteStateMapper @Inject constructor(): ISportViewModelTableQuoteStateMapper {

    /**
     * The finished flags win over any quote data, and allQuotesCount is only displayed, through
     * the count widget or the plural message, never compared with the quotes list.
     */
    override fun mapQuoteState(
        marketHeaders: List<MarketHeader>,
        quotes: List<EventQuote>,
        hasSpecialMarkets: Boolean,
        hasAnyQuote: Boolean,
        isNotMatch: Boolean,
        allQuotesCount: Int,
        isQuotesCountWidgetNeeded: Boolean,
        isEventBlocked: Boolean,
        isEventFinished: Boolean,
        isEventFinishedByPenalty: Boolean,
    ): LineTableQuoteState {
        return when {
            // The penalty flag alone is not enough: if isEventFinished is false the event falls
            // through to the quote branches.
            isEventFinishedByPenalty && isEventFinished -> {
                LineTableQuoteState.Message(
                    message = IStringVO.Resource(R.string.world_cup_event_finished_by_penalty),
                    isNotMatch = isNotMatch,
                )
            }
            isEventFinished -> {
                LineTableQuoteState.Message(
                    message = IStringVO.Resource(R.string.world_cup_event_finished),
                    isNotMatch = isNotMatch,
                )
            }

            else -> {
                // A quote is kept only if some header lists its ID, so quotes from markets outside
                // the table are dropped and hasAnyQuote can be true while this list is empty.
                val filteredQuotes =
                    quotes.filter { marketHeaders.any { header -> it.quoteID in header.quoteIDs } }

                // Quotes exist for the event but none belong to the table's headers.
                if (filteredQuotes.isEmpty() && hasAnyQuote) {
                    if (hasSpecialMarkets) {
                        // filteredQuotes is empty in this branch, so every find yields null and
                        // each header becomes an Empty placeholder cell, e.g. three headers give
                        // three missing-value cells.
                        val quotesStates = marketHeaders.mapIndexed { index, marketHeader ->
                            val quote =
                                filteredQuotes.find { marketHeader.quoteIDs.contains(it.quoteID) }
                            mapQuote(
                                quote = quote,
                                index = index,
                                isEventBlocked = isEventBlocked,
                                marketHeader = marketHeader,
                            )
                        }

                        // takeIf turns the count widget into null when isQuotesCountWidgetNeeded
                        // is false; the normal branch below follows the same rule.
                        LineTableQuoteState.Quotes(
                            list = quotesStates,
                            quotesCountVO = QuotesCountVO(
                                IStringVO.Resource(R.string.sportbook_quotes_count_format, allQuotesCount)
                            ).takeIf {
                                isQuotesCountWidgetNeeded
                            },
                        )
                    } else {
                        // The text is resolved later against a Context so the plural form follows
                        // allQuotesCount, e.g. 1 and 5 may select different plural entries.
                        LineTableQuoteState.Message(
                            message = IStringVO.Callback { context ->
                                context.resources.getQuantityString(
                                    R.plurals.line_additional_quote_count,
                                    allQuotesCount,
                                    allQuotesCount.toString()
                                )
                            },
                            isNotMatch = isNotMatch,
                        )
                    }
                } else if (filteredQuotes.isEmpty() && !hasAnyQuote) {
                    // The event has no quote at all, so neither a table nor a message is built.
                    LineTableQuoteState.NoQuotes
                } else {
                    // If several quotes share one header, find keeps the first in quotes order;
                    // headers with no matching quote still produce a cell.
                    val quotesStates = marketHeaders.mapIndexed { index, marketHeader ->
                        val quote =
                            filteredQuotes.find { marketHeader.quoteIDs.contains(it.quoteID) }

                        mapQuote(
                            quote = quote,
                            index = index,
                            isEventBlocked = isEventBlocked,
                            marketHeader = marketHeader,
                        )
                    }

                    LineTableQuoteState.Quotes(
                        list = quotesStates,
                        quotesCountVO = QuotesCountVO(
                            IStringVO.Resource(R.string.sportbook_quotes_count_format, allQuotesCount)
                        ).takeIf {
                            isQuotesCountWidgetNeeded
                        },
                    )
                }
            }
        }
    }

    /**
     * Builds one table cell and never fails on a missing quote, falling back to a placeholder
     * instead.
     */
    private fun mapQuote(
        quote: EventQuote?,
        index: Int,
        isEventBlocked: Boolean,
        marketHeader: MarketHeader,
    ): QuoteWidgetState<Quote> {
        // Alternates styles by position: index 0 and 2 get the Black style, index 1 the White one.
        val quoteStyle = if (index % 2 == 0) {
            R.style.Widget_Meldalor_Quote_Top_Black_Centered
        } else {
            R.style.Widget_Meldalor_Quote_Top_White_Centered
        }

        // A removed quote is treated like a missing one. The placeholder only reflects the event's
        // block flag, while a live quote is blocked if either it or the event is, and that same
        // combined flag goes into the payload so the widget and the bet agree.
        return quote
            ?.takeIf { !it.isRemoved }
            ?.let {
                // name and value are display strings, while the payload Quote carries the raw
                // value and param data; QuoteState is filled from the selection, coupon and
                // fast-bet flags plus the param range values, and the header short name is
                // upper-cased.
                QuoteWidgetState.Normal(
                    name = it.paramText?.asVO(),
                    value = IStringVO.Plain(it.value.asCoefficientString()),
                    quoteChange = QuoteChange(
                        it.quoteID,
                        it.paramChange,
                        it.valueChange,
                    ),
                    isBlocked = it.isBlocked || isEventBlocked,
                    isSelected = it.isSelected,
                    isIndependent = it.isIndependent,
                    isCombo = it.isCombo,
                    isComboPart = it.isComboPart,
                    isInCart = it.isInCoupon,
                    isFastBetEnabled = it.isFastBetEnabled,
                    payload = Quote(
                        id = it.quoteID,
                        eventId = it.eventID,
                        subEventID = it.subEventID,
                        eventKindID = it.eventKindID,
                        value = it.value,
                        param = it.paramText,
                        paramValue = it.paramValue,
                        isBlocked = it.isBlocked || isEventBlocked,
                        quoteChangeVO = QuoteChange(
                            it.quoteID,
                            it.paramChange,
                            it.valueChange,
                        ),
                        quoteState = QuoteState(
                            it.isSelected,
                            it.isInCoupon,
                            it.isFastBetEnabled,
                            emptyMap(),
                            null,
                            emptyMap(),
                            QuoteValues(it.paramValue, it.lowParamValue, it.highParamValue),
                        ),
                        isIndependent = it.isIndependent,
                        isCombo = it.isCombo,
                        isComboPart = it.isComboPart,
                    ),
                    styleRes = quoteStyle,
                    marketHeader = IStringVO.Plain(marketHeader.shortName.uppercase()),
                )
            } ?: QuoteWidgetState.Empty(
                value = IStringVO.Resource(R.string.general_missing_value),
                isBlocked = isEventBlocked,
                styleRes = quoteStyle,
            )
    }
}
