/*
 * Compares two snapshots of tablet line rows for list diffing, choosing the identity and content
 * rules by row kind. Identity rests on tournamentId for headers, the event handler for event
 * headers and events, the handler plus table number for tables, and the subscription's eventId for
 * gone favorites. The content checks also require the very same handler instance, so a rebuilt
 * handler makes the row rebind.
 */
package com.meldalor.line.tablet.ui.vo.diff

import com.meldalor.core.ui.util.AbstractDiffCallback
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.BaseEventItem.Event
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.BaseEventItem.EventHeader
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.BaseEventItem.Table
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.GoneFavoriteEvent
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.GoneFavoriteEventHeader
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.HeaderItem

class TabletLineEventDiffCallback(
        private val oldList: List<TabletLineItemVO>,
        private val newList: List<TabletLineItemVO>
) : AbstractDiffCallback<TabletLineItemVO>(oldList, newList) {

    override fun areItemsTheSame(oldItem: TabletLineItemVO, newItem: TabletLineItemVO): Boolean {
        if (oldItem is HeaderItem && newItem is HeaderItem) {
            return oldItem.tournamentId == newItem.tournamentId
        }
        if (oldItem is EventHeader && newItem is EventHeader) {
            return oldItem.eventHandler == newItem.eventHandler
        }
        if (oldItem is Event && newItem is Event) {
            return oldItem.eventHandler == newItem.eventHandler
        }
        // One event's handler can be shared by several tables, so the table number tells them
        // apart; the handler alone would match every table of that event.
        if (oldItem is Table && newItem is Table) {
            return oldItem.eventHandler == newItem.eventHandler &&
                    oldItem.tableVO.num == newItem.tableVO.num
        }
        if (oldItem is GoneFavoriteEvent && newItem is GoneFavoriteEvent) {
            return oldItem.subscriptionData.eventId == newItem.subscriptionData.eventId
        }
        // Rows of different kinds, and GoneFavoriteEventHeader pairs, never count as the same, so
        // they are removed and reinserted instead of updated.
        return false
    }

    override fun areContentsTheSame(oldItem: TabletLineItemVO, newItem: TabletLineItemVO): Boolean {
        if (oldItem is EventHeader && newItem is EventHeader) {
            // === demands the same handler instance, so a new handler that is merely equal still
            // reports a content change.
            return oldItem == newItem && oldItem.eventHandler === newItem.eventHandler
        }
        if (oldItem is Event && newItem is Event) {
            return oldItem == newItem &&
                    oldItem.eventHandler === newItem.eventHandler &&
                    oldItem.quoteStates == newItem.quoteStates
        }
        if (oldItem is Table && newItem is Table) {
            return oldItem == newItem && oldItem.eventHandler === newItem.eventHandler
        }
        if (oldItem is GoneFavoriteEventHeader && newItem is GoneFavoriteEventHeader) {
            return oldItem == newItem
        }
        if (oldItem is GoneFavoriteEvent && newItem is GoneFavoriteEvent) {
            return oldItem == newItem
        }
        // Fallback for other kinds such as HeaderItem compares the whole lists, so any change
        // anywhere marks the row changed, and identical lists mark it unchanged.
        return oldList == newList
    }
}
