/*
 * Binds a live single-team event header. The widget gets the clock, then the VO state, and is then
 * passed to onWidgetBind as an IOrdinateDeltaScrollListener. unbind releases the widget's
 * resources.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.event.commons.ui.vo.eventheader.EventSingleTeamVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.eventinfo.EventSingleTeamWidget

internal abstract class EventSingleTeamEpoxyModel : EpoxyModelWithHolder<EventSingleTeamEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSingleTeamVO

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var onWidgetBind: (IOrdinateDeltaScrollListener) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_single_team

    override fun bind(holder: Holder) {
        with(holder) {
            // The clock is given before acceptState, so the widget already has it when the state
            // is applied.
            widget.init(clock)
            widget.acceptState(viewObject)
            onWidgetBind(widget)
        }
    }

    /**
     * Resources are released on every unbind. The next bind calls init and acceptState again on
     * the recycled widget.
     */
    override fun unbind(holder: Holder) {
        holder.widget.releaseResources()
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<EventSingleTeamWidget>(R.id.widget)
    }
}
