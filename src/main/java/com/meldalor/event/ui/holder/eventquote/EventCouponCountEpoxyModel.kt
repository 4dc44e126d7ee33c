/*
 * Epoxy model that inflates the given layout and binds its EventCouponCountWidget: bind passes the
 * view object to the widget's acceptState and routes clicks to onClickListener. Both attributes
 * are lateinit and must be set before binding.
 */
package com.meldalor.event.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.ui.widget.quotelist.EventCouponCountWidget

@EpoxyModelClass(layout = R.layout.view_event_coupon_count_model)
abstract class EventCouponCountEpoxyModel : EpoxyModelWithHolder<EventCouponCountEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {
        val widget: EventCouponCountWidget by bind(R.id.widget)
    }

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var viewObject: EventCouponCountVO

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject)
        holder.widget.setOnClickListener { onClickListener() }
    }
}
