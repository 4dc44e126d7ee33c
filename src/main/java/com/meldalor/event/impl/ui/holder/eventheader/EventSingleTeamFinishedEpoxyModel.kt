/*
 * Binds a finished single-team event header. Each bind passes the VO to the widget's acceptState,
 * and no unbind override releases anything.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.eventinfo.EventSingleTeamFinishedWidget

internal abstract class EventSingleTeamFinishedEpoxyModel :
    EpoxyModelWithHolder<EventSingleTeamFinishedEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSingleTeamFinishedVO

    override fun getDefaultLayout(): Int = R.layout.vh_event_single_team_finished

    /**
     * Unlike the live single-team model, no clock or callback is passed, so the VO alone drives
     * the widget.
     */
    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<EventSingleTeamFinishedWidget>(R.id.widget)
    }
}
