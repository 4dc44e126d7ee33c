/*
 * Binds an EventSingleTeamWidget in an Epoxy list. On each bind the widget gets the clock, then
 * the view object's state, and is then handed to onWidgetBind. On unbind the widget's resources
 * are released.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener
import com.meldalor.event.ui.widget.eventheader.eventinfo.EventSingleTeamWidget

@EpoxyModelClass
abstract class EventSingleTeamEpoxyModel
    : EpoxyModelWithHolder<EventSingleTeamEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSingleTeamVO

    @EpoxyAttribute
    lateinit var onWidgetBind: (IOrdinateDeltaScrollListener) -> Unit

    @EpoxyAttribute
    lateinit var clock: IClock

    override fun bind(holder: Holder) {
        val widget = holder.widget
        // init runs before acceptState on every bind, including rebinds of a reused holder.
        widget.init(clock)
        widget.acceptState(viewObject)
        // The caller receives the widget as an IOrdinateDeltaScrollListener.
        onWidgetBind(widget)
    }

    override fun unbind(holder: Holder) {
        holder.widget.releaseResources()
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: EventSingleTeamWidget by bind(R.id.widget)
    }
}
