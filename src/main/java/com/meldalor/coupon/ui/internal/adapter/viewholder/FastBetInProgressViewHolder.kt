/*
 * List holder for the row shown while a coupon is being sent. It inflates
 * vh_coupon_fast_bet_in_progress through its private view creator, and binding ignores the item
 * because the row has no data-driven content.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.top.ui.adapter.IViewCreator

/**
 * Состояние "Отправка купона".
 */
internal
class FastBetInProgressViewHolder(parent: ViewGroup) : BaseCouponViewHolder<CouponWidgetItemVO.FastBetInProgress>(
        ViewCreator(parent)
) {

    override fun bind(vo: CouponWidgetItemVO.FastBetInProgress, typefaceFactory: TypefaceFactory) {
        // do nothing
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            // Passes the parent for layout params but leaves attachment to the list.
            return LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_coupon_fast_bet_in_progress, parent, false)
        }
    }
}
