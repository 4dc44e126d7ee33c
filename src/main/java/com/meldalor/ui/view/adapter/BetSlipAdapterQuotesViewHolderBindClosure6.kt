/*
 * On click, this sends a ClickEvent with the coupon item and the holder's adapterPosition, read at
 * click time, but only when the item can be selected.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.CouponItemVO

/**
 * view listener for select odd wrapper click
 */
internal class BetSlipAdapterQuotesViewHolderBindClosure6(private val holder: BetSlipAdapter.QuotesViewHolder,
                                 private val couponItemVO: CouponItemVO) : View.OnClickListener {
    override fun onClick(view: View) {
        if (couponItemVO.canBeSelected)
            holder.adapter.eventsRelay.accept(BetSlipAdapter.BetSlipAdapterEvent.ClickEvent(couponItemVO, holder.adapterPosition))
    }
}
