/*
 * Epoxy model for a finished event row, inflated from vh_event_subscription_event_finished. On
 * bind it gives the widget the remove callback first and then the view object. There is no unbind
 * override, so nothing is released when the row is recycled.
 */
package com.meldalor.subscription.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.vo.EventSubscriptionFinishedEventVO
import com.meldalor.subscription.impl.R
import com.meldalor.subscription.impl.ui.widget.EventSubscriptionEventFinishedWidget

@EpoxyModelClass
abstract class EventSubscriptionEventFinishedEpoxyModel : EpoxyModelWithHolder<EventSubscriptionEventFinishedEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventSubscriptionFinishedEventVO

    /**
     * DoNotHash keeps this lambda out of model equality, so only a change in viewObject makes
     * Epoxy rebind the row.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var onRemoveClickListener: (EventSubscription) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_subscription_event_finished

    override fun bind(holder: Holder) {
        holder.widget.run {
            onRemoveClickListener = this@EventSubscriptionEventFinishedEpoxyModel.onRemoveClickListener
            acceptState(viewObject)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<EventSubscriptionEventFinishedWidget>(R.id.widget)
    }
}
