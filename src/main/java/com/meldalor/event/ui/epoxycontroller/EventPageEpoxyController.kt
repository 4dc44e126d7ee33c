/*
 * Builds an Epoxy list with one EventPageWidget_ model per event quotes page. Every model shares
 * the same two UI event callbacks, the scroll callback and the requested-offset LiveData, so each
 * page reports back through one set of handlers.
 */
package com.meldalor.event.ui.epoxycontroller

import androidx.lifecycle.LiveData
import com.airbnb.epoxy.AsyncEpoxyController
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.holder.eventquote.EventPageWidget_
import com.meldalor.event.ui.model.EventQuotesPage
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent

class EventPageEpoxyController(
    private val uiEventCallback: (EventIncomingUiEvent) -> Unit,
    private val historyUiEventCallback: (CouponHistoryIncomingUiEvent) -> Unit,
    private val scrollCallback: (Int) -> Unit,
    private val requestedOffset: LiveData<Int>
) : AsyncEpoxyController() {

    /**
     * Reassigning this does not rebuild the list by itself; requestModelBuild must follow. An
     * empty list yields no models.
     */
    var items = emptyList<EventQuotesPage>()

    override fun buildModels() {
        // The page id keys each model, so Epoxy can diff pages across rebuilds.
        items.forEach { eventQuotesPage ->
            EventPageWidget_()
                .id(eventQuotesPage.id)
                .uiEventCallback(uiEventCallback)
                .historyUiEventCallback(historyUiEventCallback)
                .scrollCallback(scrollCallback)
                .requestedOffset(requestedOffset)
                .viewObject(eventQuotesPage)
                .addTo(this)
        }
    }
}
