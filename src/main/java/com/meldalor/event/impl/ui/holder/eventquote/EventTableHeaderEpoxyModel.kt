package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.widget.quotelist.EventCatalogTableHeaderWidget

abstract class EventTableHeaderEpoxyModel :
    EpoxyModelWithHolder<EventTableHeaderEpoxyModel.Holder>() {

    lateinit var viewObject: EventTableHeaderVO

    lateinit var uiEventListener: (EventIncomingUiEvent) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_table_header

    /**
     * All rendering is delegated to the widget; the callback is set on every bind, so a recycled
     * holder always reports to this model's listener.
     */
    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject)
        holder.widget.uiEventCallback = uiEventListener
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: EventCatalogTableHeaderWidget by bind(R.id.widget)

    }
}
