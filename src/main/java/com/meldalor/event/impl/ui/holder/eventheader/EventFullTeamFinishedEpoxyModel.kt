/*
 * Shows a finished full-team event header: bind only passes the model's view object to an
 * EventFullTeamFinishedWidget found by id in vh_event_full_team_finished, and there is no unbind
 * step.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.eventinfo.EventFullTeamFinishedWidget

internal abstract class EventFullTeamFinishedEpoxyModel : EpoxyModelWithHolder<EventFullTeamFinishedEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventFullTeamFinishedVO

    override fun getDefaultLayout(): Int = R.layout.vh_event_full_team_finished

    override fun bind(holder: Holder) {
        // Throws if viewObject was never set, because it is lateinit.
        holder.widget.acceptState(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<EventFullTeamFinishedWidget>(R.id.widget)
    }
}
