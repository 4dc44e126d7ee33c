package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.CouponItemVO

/**
 * A click listener that sends a DeleteEvent for the bound coupon item through the holder's adapter
 * relay, but only when that item can be deleted.
 */
internal class BetSlipAdapterQuotesViewHolderBindClosure4(private val holder: BetSlipAdapter.QuotesViewHolder,
                                 private val couponItemVO: CouponItemVO) : View.OnClickListener {

    override fun onClick(view: View) {
        if (couponItemVO.canBeDeleted)
            holder.adapter.eventsRelay.accept(BetSlipAdapter.BetSlipAdapterEvent.DeleteEvent(couponItemVO))
    }
}
