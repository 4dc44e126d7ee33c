/*
 * Abstract RecyclerView holder whose view comes from the given creator at construction; subclasses
 * bind a typed coupon view object and may override the empty attach and detach hooks.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.top.ui.adapter.IViewCreator

internal abstract class BaseCouponViewHolder<VO: CouponWidgetItemVO> (viewCreator: IViewCreator) :
    RecyclerView.ViewHolder(viewCreator.createView()) {

    abstract fun bind(viewObject: VO, typefaceFactory: TypefaceFactory)

    open fun onAttach(){}

    open fun onDetach(){}
}
