/*
 * Epoxy model for the header row of a table, with its layout taken from the annotation. Each bind
 * gives the whole header view object to the widget. It then sets the callback that gets the
 * widget's UI events. Both attributes are lateinit and must be set before bind, or the first
 * access throws.
 */
package com.meldalor.event.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.widget.quotelist.EventCatalogTableHeaderWidget

@EpoxyModelClass(layout = R.layout.widget_event_catalog_table_header)
abstract class EventTableHeaderEpoxyModel : EpoxyModelWithHolder<EventTableHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventTableHeaderVO

    @EpoxyAttribute
    lateinit var uiEventListener: (EventIncomingUiEvent) -> Unit

    class Holder : KotlinEpoxyHolder() {

        val widget: EventCatalogTableHeaderWidget by bind(R.id.widget)
    }

    override fun bind(holder: Holder) {

        holder.widget.acceptState(viewObject)
        holder.widget.setUiEventCallback(uiEventListener)
    }

}
