/*
 * Passes a SuperexpressHistoryCouponVO's coupon to a SuperexpressHistoryCouponWidget and wires its
 * two click callbacks. bind sets the bet-count listener, then the coupon state, then the optional
 * coupon listener and clickability.
 */
package com.meldalor.operations.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.SuperexpressHistoryCoupon
import com.meldalor.operations.impl.ui.widget.SuperexpressHistoryCouponWidget

abstract class SuperexpressHistoryCouponEpoxyModel : EpoxyModelWithHolder<SuperexpressHistoryCouponEpoxyModel.Holder>() {

    @EpoxyAttribute
    var onCouponClickListener: ((SuperexpressHistoryCoupon) -> Unit)? = null

    @EpoxyAttribute
    var onBetCountClickListener: ((SuperexpressHistoryCoupon) -> Unit) = { }

    @EpoxyAttribute
    lateinit var viewObject: SuperexpressHistoryCouponVO

    override fun bind(holder: Holder) {
        holder.widget.onBetCountClickListener = onBetCountClickListener
        holder.widget.acceptState(viewObject.coupon)
        // Assigned only when non-null, so a reused widget keeps its earlier listener, but the next
        // line leaves isClickable false.
        onCouponClickListener?.let { holder.widget.onCouponClickListener = it }
        holder.widget.isClickable = onCouponClickListener != null
    }

    override fun getDefaultLayout(): Int = R.layout.vh_superexpress_history_coupon

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<SuperexpressHistoryCouponWidget>(R.id.widget)
    }
}
