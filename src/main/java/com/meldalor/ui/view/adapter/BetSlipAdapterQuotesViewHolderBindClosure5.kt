package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.CouponItemVO

/**
 * A click listener that sends a ConfirmedEvent with the item and the holder's adapterPosition,
 * read at click time, only when the item can be confirmed.
 */
internal class BetSlipAdapterQuotesViewHolderBindClosure5(private val holder: BetSlipAdapter.QuotesViewHolder,
                                  private val couponItemVO: CouponItemVO) : View.OnClickListener {
    override fun onClick(view: View) {
        if (couponItemVO.canBeConfirmed) {
            holder.adapter.eventsRelay.accept(BetSlipAdapter.BetSlipAdapterEvent.ConfirmedEvent(couponItemVO, holder.adapterPosition))
        }
    }
}
