/*
 * Epoxy model for one subscribed event row, inflated from vh_event_subscription_event. On bind it
 * passes the click callbacks and the clock to the row's widget, then hands it the view object and
 * the score animation callback. On unbind it tells the widget to release its resources.
 */
package com.meldalor.subscription.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.scorechange.domain.ScoreChangeOnAnimationEndCallback
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO
import com.meldalor.subscription.impl.R
import com.meldalor.subscription.impl.ui.widget.EventSubscriptionEventWidget

@EpoxyModelClass
abstract class EventSubscriptionEventEpoxyModel : EpoxyModelWithHolder<EventSubscriptionEventEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSubscriptionEventVO

    @EpoxyAttribute
    lateinit var clock: IClock

    /**
     * DoNotHash leaves the callbacks out of model equality, so a new lambda instance alone does
     * not make Epoxy rebind the row; a change in viewObject or clock does.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onClickListener: (EventSubscriptionEventVO) -> Unit

    @EpoxyAttribute(DoNotHash)
    lateinit var onSubscriptionClickListener: (EventSubscriptionState.Available) -> Unit

    @EpoxyAttribute(DoNotHash)
    lateinit var onAnimationEndCallback: ScoreChangeOnAnimationEndCallback

    override fun getDefaultLayout(): Int = R.layout.vh_event_subscription_event

    /**
     * Listeners are assigned and init runs with the clock before acceptState is called.
     */
    override fun bind(holder: Holder) {
        holder.widget.run {
            onWidgetClickListener = onClickListener
            onSubscriptionClickListener = this@EventSubscriptionEventEpoxyModel.onSubscriptionClickListener
            init(clock)
            acceptState(viewObject, onAnimationEndCallback)
        }
    }

    /**
     * Runs when Epoxy unbinds the holder, for example when the row is recycled.
     */
    override fun unbind(holder: Holder) {
        holder.widget.releaseResources()
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<EventSubscriptionEventWidget>(R.id.widget)
    }
}
