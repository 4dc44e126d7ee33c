/*
 * Binds an EventSingleTeamFinishedWidget in an Epoxy list by passing the view object to
 * acceptState on each bind. Unlike the live single-team model, it takes no clock or callback and
 * adds no unbind step.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.ui.widget.eventheader.eventinfo.EventSingleTeamFinishedWidget

@EpoxyModelClass
abstract class EventSingleTeamFinishedEpoxyModel
    : EpoxyModelWithHolder<EventSingleTeamFinishedEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSingleTeamFinishedVO

    override fun bind(holder: Holder) {
        val widget = holder.widget
        widget.acceptState(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: EventSingleTeamFinishedWidget by bind(R.id.widget)
    }
}
