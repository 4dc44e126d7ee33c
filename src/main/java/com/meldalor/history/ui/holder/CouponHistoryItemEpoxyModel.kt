/*
 * Epoxy model for one coupon history row. Epoxy sets both lateinit attributes, and bind then
 * pushes the view object into the widget and gives it the event callback. The holder clips the row
 * to a rounded outline. Reading either attribute before it is set throws.
 */
package com.meldalor.history.ui.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.history.ui.widget.CouponHistoryItemWidget

@EpoxyModelClass(layout = R.layout.layout_coupon_history_item)
abstract class CouponHistoryItemEpoxyModel : EpoxyModelWithHolder<CouponHistoryItemEpoxyModel.Holder>() {

    @field:EpoxyAttribute
    lateinit var uiEventCallback: (CouponHistoryIncomingUiEvent) -> Unit

    @field:EpoxyAttribute
    lateinit var viewObject: CouponHistoryItemVO


    /**
     * Runs on every bind, so a recycled widget gets this row's state and callback in place of the
     * previous row's.
     */
    override fun bind(holder: Holder) {
        holder.widget.acceptViewState(viewObject)
        holder.widget.uiEventCallback = uiEventCallback
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<CouponHistoryItemWidget>(R.id.widget)

        /**
         * The outline provider is attached once per view, but getOutline reads the view's current
         * width and height, so the rounded clip follows size changes.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            itemView.apply {
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val left = 0
                        val top = 0
                        // The corner radius is the value returned by context.dip(4), applied to
                        // all four corners.
                        outline.setRoundRect(left, top, view.width, view.height, itemView.context.dip(4).toFloat())
                    }
                }
            }
        }
    }
}
