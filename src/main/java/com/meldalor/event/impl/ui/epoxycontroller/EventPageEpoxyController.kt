/*
 * Turns a list of event pages into Epoxy models, one per page, building them off the main thread
 * through AsyncEpoxyController. Each page's type picks its widget: quote pages get an
 * EventPageWidget_ wired with the clock and every click, scroll and history callback, while
 * statistic pages get an EventStatisticsWidget_ with only the statistics data, the event callback
 * and app meta info. Both widget types share the same requestedOffset LiveData and event callback.
 */
package com.meldalor.event.impl.ui.epoxycontroller

import androidx.lifecycle.LiveData
import com.airbnb.epoxy.AsyncEpoxyController
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.clock.api.IClock
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.holder.eventquote.EventPageWidget_
import com.meldalor.event.impl.ui.model.EventPage
import com.meldalor.event.impl.ui.model.EventQuotesPage
import com.meldalor.event.impl.ui.model.EventStatisticPage
import com.meldalor.event.impl.ui.widget.statistics.EventStatisticsWidget_
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent

class EventPageEpoxyController(
    private val uiEventCallback: (EventIncomingUiEvent) -> Unit,
    private val historyUiEventCallback: (CouponHistoryIncomingUiEvent) -> Unit,
    private val scrollCallback: (scrollAmount: Int) -> Unit,
    private val onFooterRollClickListener: (isExpanded: Boolean) -> Unit,
    private val onPhoneOrEmailButtonClick: (value: String) -> Unit,
    private val onLinkClickListener: (url: String) -> Unit,
    private val requestedOffset: LiveData<Int>,
    private val clock: IClock,
    private val appMetaInfo: IAppMetaInfo
) : AsyncEpoxyController() {

    /**
     * Assigning a new list does not rebuild the models by itself, so callers must call
     * requestModelBuild afterwards. An empty list yields no models.
     */
    var items: List<EventPage> = emptyList()

    override fun buildModels() {
        // Pages of any other EventPage type fall through the when and produce no model.
        items.forEach {
            when(it) {
                is EventQuotesPage -> {
                    // Page ids must be unique across both branches, since Epoxy diffs by id and
                    // rejects duplicate ids by default.
                    EventPageWidget_()
                        .id(it.id)
                        .clock(clock)
                        .uiEventCallback(uiEventCallback)
                        .historyUiEventCallback(historyUiEventCallback)
                        .scrollCallback(scrollCallback)
                        .requestedOffset(requestedOffset)
                        .onFooterRollClickListener(onFooterRollClickListener)
                        .onPhoneOrEmailButtonClick(onPhoneOrEmailButtonClick)
                        .onLinkClickListener(onLinkClickListener)
                        .viewObject(it)
                        .addTo(this)
                }
                is EventStatisticPage -> {
                    // Receives only the nested statistics object, not the page itself.
                    EventStatisticsWidget_()
                        .id(it.id)
                        .viewObject(it.eventStatisticsVO)
                        .uiEventCallback(uiEventCallback)
                        .requestedOffset(requestedOffset)
                        .appMetaInfo(appMetaInfo)
                        .addTo(this)
                }
            }
        }
    }
}
