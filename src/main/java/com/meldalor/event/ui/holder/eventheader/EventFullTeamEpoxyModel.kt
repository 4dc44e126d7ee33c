package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.view.IOrdinateDeltaScrollListener
import com.meldalor.event.ui.widget.eventheader.eventinfo.EventFullTeamWidget

@EpoxyModelClass(layout = R.layout.v_widget_event_full_team)
abstract class EventFullTeamEpoxyModel : EpoxyModelWithHolder<EventFullTeamEpoxyModel.Holder>() {

    /**
     * All three attributes are lateinit, so each must be set before bind or it throws.
     */
    @EpoxyAttribute
    lateinit var viewObject: EventFullTeamVO

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var onWidgetBind: (IOrdinateDeltaScrollListener) -> Unit

    /**
     * Order matters: the clock must be set before acceptState so time-based state is drawn with
     * it, and the listener is handed out only after the widget shows current state.
     */
    override fun bind(holder: Holder) {
        holder.widget.init(clock)
        holder.widget.acceptState(viewObject)
        onWidgetBind.invoke(holder.widget)
    }

    /**
     * Frees what the widget holds when the row leaves the screen; bind sets it up again on reuse.
     */
    override fun unbind(holder: Holder) {
        holder.widget.releaseResources()
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<EventFullTeamWidget>(R.id.widget)
    }
}
