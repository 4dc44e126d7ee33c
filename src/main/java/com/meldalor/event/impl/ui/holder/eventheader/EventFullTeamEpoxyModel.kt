/*
 * Shows a full-team event header row in an Epoxy list by pushing the model's attributes into an
 * EventFullTeamWidget from vh_event_full_team. Bind sets the clock, color and scroll callback,
 * then applies the state, then passes the widget to onWidgetBind; unbind releases its resources.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.listener.IOrdinateDeltaScrollListener
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback
import com.meldalor.event.commons.ui.vo.eventheader.EventFullTeamVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.eventinfo.EventFullTeamWidget

internal abstract class EventFullTeamEpoxyModel : EpoxyModelWithHolder<EventFullTeamEpoxyModel.Holder>() {

    /**
     * The three lateinit attributes must be set before bind or it throws.
     */
    @EpoxyAttribute
    lateinit var viewObject: EventFullTeamVO

    @EpoxyAttribute
    lateinit var clock: IClock

    @EpoxyAttribute
    lateinit var onWidgetBind: (IOrdinateDeltaScrollListener) -> Unit

    @EpoxyAttribute
    var penaltyWidgetBackgroundColor: IColorVO? = null

    @EpoxyAttribute
    var onPenaltyScrollCallback: PenaltyScrollCallback? = null

    override fun getDefaultLayout(): Int = R.layout.vh_event_full_team

    override fun bind(holder: Holder) {
        // Runs before acceptState, so the widget already has its clock when the state is applied;
        // each rebind calls init again after unbind has released resources.
        holder.widget.init(clock)
        holder.widget.savePenaltyWidgetBackgroundColor(penaltyWidgetBackgroundColor)
        holder.widget.onPenaltyScroll = onPenaltyScrollCallback
        holder.widget.acceptState(viewObject)
        // This is the last step, so the hook receives a widget that already holds the current
        // state; the widget is handed over typed as IOrdinateDeltaScrollListener.
        onWidgetBind.invoke(holder.widget)
    }

    override fun unbind(holder: Holder) {
        holder.widget.releaseResources()
    }

    class Holder : KotlinEpoxyHolder() {

        val widget by bind<EventFullTeamWidget>(R.id.widget)
    }
}
