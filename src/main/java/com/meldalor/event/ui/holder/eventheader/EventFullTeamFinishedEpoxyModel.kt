package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.ui.widget.eventheader.eventinfo.EventFullTeamFinishedWidget

/**
 * Finished events use their own layout and widget, apart from the live full-team header.
 */
@EpoxyModelClass(layout = R.layout.v_widget_event_full_team_finished)
abstract class EventFullTeamFinishedEpoxyModel : EpoxyModelWithHolder<EventFullTeamFinishedEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventFullTeamFinishedVO

    /**
     * No unbind is needed here: the widget only takes state and holds no clock or listener.
     */
    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<EventFullTeamFinishedWidget>(R.id.widget)
    }
}
