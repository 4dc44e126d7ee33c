/*
 * Defines the rows of a tablet line list as one sealed hierarchy, so every row exposes a nullable
 * discipline id. Tournament headers take the id directly, event rows read it from their handler's
 * event, and gone-favorite rows always pass null.
 */
package com.meldalor.line.tablet.ui.vo

import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.vo.StringVO
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.line.tablet.ui.vo.table.TableVO
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.utils.DisciplineUtils

sealed class TabletLineItemVO(open val disciplineId: Int?) {
    data class HeaderItem(
        val title: String,
        val tournamentId: Int,
        override val disciplineId: Int?
    ) : TabletLineItemVO(disciplineId) {

        /**
         * Computed once at construction, even when disciplineId is null; since it is declared in
         * the body, it is left out of equals, hashCode, toString and copy parameters.
         */
        val backgroundColor: ColorVO = DisciplineUtils.lightColor(disciplineId)
    }


    /**
     * The parent's discipline id is read from eventHandler.event.sportKind when the row is built.
     */
    sealed class BaseEventItem(open val eventHandler: EventHandler) : TabletLineItemVO(eventHandler.event.sportKind) {

        data class EventHeader(
            override val eventHandler: EventHandler,
            val eventTitle: StringVO,
            val isBlocked: Boolean,
            val historyBetInfoVO: EventHistoryBetInfoVO
        ) : BaseEventItem(eventHandler)


        data class Event(
            override val eventHandler: EventHandler,
            val eventTitle: StringVO,
            val quoteStates: Map<CompositeQuoteID, QuoteState>,
            val isExpanded: Boolean,
            val eventSubscription: EventSubscription,
            val isMainEvent : Boolean,
            val isBlocked : Boolean,
            val hasTables : Boolean,
        ) : BaseEventItem(eventHandler)

        data class Table(override val eventHandler: EventHandler,
                         val tableVO: TableVO,) :
            BaseEventItem(eventHandler)
    }


    /**
     * Passes null because these rows carry only subscription data, with no event handler to read a
     * discipline from.
     */
    data class GoneFavoriteEventHeader(val subscriptionData: EventSubscription) : TabletLineItemVO(null)

    data class GoneFavoriteEvent(val subscriptionData: EventSubscription) : TabletLineItemVO(null)
}
