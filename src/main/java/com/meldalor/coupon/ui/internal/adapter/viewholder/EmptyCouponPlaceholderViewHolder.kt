/*
 * List holder for the empty-coupon row. A private view creator inflates vh_coupon_empty into the
 * parent, and binding ignores both the item and the typeface factory because the row is static.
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
 * Заглушка пустого купона.
 */
internal
class EmptyCouponPlaceholderViewHolder(parent: ViewGroup) : BaseCouponViewHolder<CouponWidgetItemVO.EmptyCouponPlaceholder>(
        ViewCreator(parent)
) {

    override fun bind(vo: CouponWidgetItemVO.EmptyCouponPlaceholder, typefaceFactory: TypefaceFactory) {
        // do nothing
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            // Passes the parent so layout params resolve, but with attachToRoot false so that the
            // hosting list attaches the view.
            return LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_coupon_empty, parent, false)
        }
    }
}
