/*
 * Adapts a table entry to the event side of bet placement by looking up its event in the tablet
 * line repository under a fixed line mode and reading fields off that event. Every getter except
 * getQuotes and isScoreHiddenFromUser performs its own lookup. When no event is found, getters
 * fall back to defaults (UPCOMING, 0, false, a null pair) instead of failing. Quotes are never
 * supplied and scores are never hidden.
 */
package com.meldalor.line.tablet.domain.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.asKotlinPair

class EventAdapter(
    private val lineMode: TabletLineMode,
    private val tabletLineRepository: ITabletLineRepository
) : IEventAdapter<TableEntryVO, TableEntryVO> {

    override fun getQuotes(event: TableEntryVO): EventQuotes<TableEntryVO>? = null

    override fun getLineType(event: TableEntryVO): LineType {
        return getEventHandlerByQuoteVo(event)?.lineType ?: LineType.UPCOMING
    }

    override fun getDisciplineId(event: TableEntryVO): Int? {
        return getEventHandlerByQuoteVo(event)?.sportKind ?: 0
    }

    /**
     * A root parent id of 0 means the event is its own root, so id 15 with root 0 gives 15, while
     * root 7 gives 7.
     */
    override fun getRootEventId(event: TableEntryVO): Int? {
        return getEventHandlerByQuoteVo(event)?.let {
            if (it.rootParentId == 0) {
                it.id
            } else {
                it.rootParentId
            }
        } ?: 0
    }

    override fun getEventId(event: TableEntryVO): Int {
        return getEventHandlerByQuoteVo(event)?.id ?: 0
    }

    override fun isScoreHiddenFromUser(event: TableEntryVO): Boolean {
        return false
    }

    override fun getScore(event: TableEntryVO): Pair<Int?, Int?> {
        return getEventHandlerByQuoteVo(event)?.score?.asKotlinPair() ?: Pair(null, null)
    }

    override fun getEventStartTimeMillis(event: TableEntryVO): Long? {
        return getEventHandlerByQuoteVo(event)?.startTimestampMillis
    }

    /**
     * Timer seconds become milliseconds, so 90 gives 90000; a null timer yields no LiveTimer.
     */
    override fun getLiveTimer(event: TableEntryVO): LiveTimer? {
        return getEventHandlerByQuoteVo(event)?.let { evt ->
            evt.timerSeconds?.let { LiveTimer(it * 1000L, evt.timerDirection, evt.timerTimestampMillis, null) }
        }
    }

    override fun isBlocked(event: TableEntryVO): Boolean {
        return getEventHandlerByQuoteVo(event)?.isBlocked ?: false
    }

    /**
     * Inactive betting alone counts as finished; an event not found does not.
     */
    override fun isFinished(event: TableEntryVO): Boolean {
        return getEventHandlerByQuoteVo(event)?.let { evt ->
            evt.isPlaceNotActive || evt.isFinished
        } ?: false
    }

    /**
     * Shared by the getters; results are not cached, so each call queries the repository again.
     */
    private fun getEventHandlerByQuoteVo(vo: TableEntryVO): Event? {
        return tabletLineRepository.getEventById(vo.eventId, lineMode)?.event
    }
}
