/*
 * Epoxy list item that shows a line history coupon through a LineHistoryCouponWidget. bind passes
 * the coupon taken from viewObject, together with the clock, to the widget's acceptState and then
 * hands over both click callbacks.
 */
package com.meldalor.operations.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.widget.LineHistoryCouponWidget

abstract class LineHistoryCouponEpoxyModel : EpoxyModelWithHolder<LineHistoryCouponEpoxyModel.Holder>() {
    @EpoxyAttribute
    var onSubscribeToggleClickListener: ((couponId: String, isSubscribed: Boolean) -> Unit)? = null
    @EpoxyAttribute
    var onEventClickListener: ((eventId: Int) -> Unit)? = null

    @EpoxyAttribute
    lateinit var viewObject: LineHistoryCouponVO
    @EpoxyAttribute
    lateinit var clock: IClock

    override fun getDefaultLayout(): Int = R.layout.vh_line_history_coupon

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.coupon, clock)
        // Both listeners are reassigned on every bind, even when they are null, so a recycled
        // widget drops the callbacks of the item it showed before.
        holder.widget.onSubscribeToggleClickListener = onSubscribeToggleClickListener
        holder.widget.onEventClickListener = onEventClickListener
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<LineHistoryCouponWidget>(R.id.widget)
    }
}
