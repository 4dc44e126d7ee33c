/*
 * Defines the closed set of user actions the tablet line screen reports, each carrying the payload
 * its handler needs: coupon history ids, an anchor, a table's event handler, a subscription, a
 * quote entry or translation details. Because the class is sealed, a `when` over it can be
 * exhaustive, so adding a subtype makes every such `when` handle it.
 */
package com.meldalor.line.tablet.ui.vo

import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.sdk.line.model.TranslationInfo
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.subscription.domain.model.EventSubscription

sealed class TabletLineUIEvent {

    /**
     * eventIds is a Set, so duplicate ids collapse into one before the event is handled.
     */
    class OnEventCouponHistoryClicked(val eventTitle: String, val eventIds: Set<Int>) : TabletLineUIEvent()

    class AnchorSelected(val data: TabletLineAnchorVO) : TabletLineUIEvent()

    class ToggleTable(val eventHandler: EventHandler) : TabletLineUIEvent()

    class OnTableAttached(val eventHandler: EventHandler) : TabletLineUIEvent()

    class OnTableDetached(val eventHandler: EventHandler) : TabletLineUIEvent()

    class OnEventSubscribed(val dto: EventSubscription) : TabletLineUIEvent()

    class OnEventUnsubscribed(val dto: EventSubscription) : TabletLineUIEvent()

    class SelectQuote(val tableEntry: TableEntryVO) : TabletLineUIEvent()

    class OnTranslationClicked(
            val eventId: Int,
            val disciplineId: Int,
            val isStream: Boolean,
            val isMatchCenter: Boolean,
            val translationInfo: TranslationInfo
    ) : TabletLineUIEvent()
}
