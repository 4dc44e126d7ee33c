/*
 * Renders an EventCouponCountWidget in an Epoxy list: bind passes the view object to the widget's
 * acceptState and forwards widget clicks to the supplied callback.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventCouponCountVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.EventCouponCountWidget

@EpoxyModelClass
abstract class EventCouponCountEpoxyModel : EpoxyModelWithHolder<EventCouponCountEpoxyModel.Holder>() {

    /**
     * Both attributes are lateinit, so bind throws UninitializedPropertyAccessException if either
     * is left unset.
     */
    @EpoxyAttribute
    lateinit var viewObject: EventCouponCountVO

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_event_coupon_count

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject)

        holder.widget.setOnClickListener {
            onClickListener()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Looked up by id in the vh_event_coupon_count layout through the holder's bind delegate.
         */
        val widget: EventCouponCountWidget by bind(R.id.widget)
    }

}
