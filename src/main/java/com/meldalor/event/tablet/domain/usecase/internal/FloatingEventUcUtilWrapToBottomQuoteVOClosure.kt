/*
 * Builds the bottom-panel quote view for the main event on demand. It looks up the quotes for the
 * event's id, converts each entry using the current quote states, and returns a Quotes view with
 * flags telling which kinds of quote are present. Empty is returned when there is no handler, the
 * map is empty, the event has no quotes, or no entry converts.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.sdk.tablet.line.dto.MainQuotes
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.gojuno.koptional.Optional
import java.util.concurrent.Callable

/**
 * Подготавливает VO основных котировок главного события для нижней панели
 */
internal class FloatingEventUcUtilWrapToBottomQuoteVOClosure(
    private val optMainHandler: Optional<EventHandler>,
    private val mainQuotesMap: Map<Int, MainQuotes>,
    private val quoteStateMap: Map<CompositeQuoteID, QuoteState>
) : Callable<FloatingEventBottomQuoteVO> {

    override fun call(): FloatingEventBottomQuoteVO {
        // If optMainHandler is None, toNullable gives null and the trailing elvis returns Empty.
        return optMainHandler.toNullable()?.let { mainHandler ->
            if (mainQuotesMap.isEmpty()) {
                FloatingEventBottomQuoteVO.Empty
            } else {
                val mainQuotes = mainQuotesMap[mainHandler.event.id]
                if (mainQuotes == null) {
                    /* Нет котировок */
                    FloatingEventBottomQuoteVO.Empty
                } else {
                    // Entries for which createTableEntry returns null are skipped, so the map
                    // keeps only entries that converted, keyed by entry id. For example, four
                    // entries with one null result give a map of three.
                    val tableEntryVOMap = mainQuotes.values.mapNotNull { (entryId, entry) ->
                        FloatingEventUcUtil.createTableEntry(
                            eventHandler = mainHandler,
                            entry = entry,
                            quoteStates = quoteStateMap
                        )?.let { entryId to it }
                    }.toMap(HashMap())

                    if (tableEntryVOMap.isEmpty()) {
                        /* Нет котировок */
                        FloatingEventBottomQuoteVO.Empty
                    } else {
                        // The hand1 and hand2 flags look up those exact keys in the converted map,
                        // so each flag is false when its entry was absent or failed to convert.
                        // The bottom-exists argument is always false in this call.
                        FloatingEventBottomQuoteVO.Quotes(
                            mainQuoteMap = tableEntryVOMap,
                            isAnyMainQuotePresent = FloatingEventUcUtil.isAnyMainQuotePresent(
                                quotesMap = tableEntryVOMap,
                                isAnyMainQuoteBottomExist = false
                            ),
                            isAnyTotalQuotePresent = FloatingEventUcUtil.isAnyTotalQuotePresent(
                                quotesMap = tableEntryVOMap
                            ),
                            isAnyHandicapQuotePresent = FloatingEventUcUtil.isAnyHandQuotePresent(
                                quotesMap = tableEntryVOMap
                            ),
                            isHand1Present = tableEntryVOMap["hand1"] != null,
                            isHand2Present = tableEntryVOMap["hand2"] != null
                        )
                    }
                }
            }
        } ?: FloatingEventBottomQuoteVO.Empty
    }
}
