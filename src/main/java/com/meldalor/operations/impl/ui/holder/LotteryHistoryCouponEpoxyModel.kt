/*
 * Epoxy list item that shows a lottery history coupon in a LotteryHistoryCouponWidget. bind passes
 * the coupon from viewObject to the widget's acceptState and then sets the copy-ticket-id callback
 * on it.
 */
package com.meldalor.operations.impl.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.widget.LotteryHistoryCouponWidget

abstract class LotteryHistoryCouponEpoxyModel : EpoxyModelWithHolder<LotteryHistoryCouponEpoxyModel.Holder>() {

    @EpoxyAttribute
    var onCopyTicketIdClickListener: ((ticketId: String) -> Unit)? = null

    @EpoxyAttribute
    lateinit var viewObject: LotteryHistoryCouponVO

    override fun getDefaultLayout(): Int = R.layout.vh_lottery_history_coupon

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.coupon)
        // Assigned on every bind, null included, so a recycled widget never calls a previous
        // item's callback.
        holder.widget.onCopyTicketIdClickListener = onCopyTicketIdClickListener
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<LotteryHistoryCouponWidget>(R.id.widget)
    }
}
