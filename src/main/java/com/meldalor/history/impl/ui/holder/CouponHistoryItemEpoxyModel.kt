package com.meldalor.history.impl.ui.holder

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.impl.R
import com.meldalor.history.impl.ui.widget.CouponHistoryItemWidget
import com.solrerix.ui.core.common.ext.dip

/**
 * Epoxy model of one coupon in the history list, the base of the generated
 * CouponHistoryItemEpoxyModel_: shows the coupon's view object in a CouponHistoryItemWidget with
 * rounded corners and passes its UI events on. The clock drives the live timers of its bets.
 */
@EpoxyModelClass(layout = R.layout.layout_coupon_history_item)
abstract class CouponHistoryItemEpoxyModel : EpoxyModelWithHolder<CouponHistoryItemEpoxyModel.Holder>() {

    @field:EpoxyAttribute
    lateinit var uiEventCallback: (CouponHistoryIncomingUiEvent) -> Unit

    @field:EpoxyAttribute
    lateinit var viewObject: CouponHistoryItemVO

    @field:EpoxyAttribute
    lateinit var clock: IClock

    override fun getDefaultLayout(): Int = R.layout.layout_coupon_history_item

    override fun bind(holder: Holder) {
        // The view state is applied before the callback is attached.
        holder.widget.acceptViewState(viewObject, clock)
        holder.widget.uiEventCallback = uiEventCallback
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<CouponHistoryItemWidget>(R.id.widget)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            itemView.apply {
                // Clipping to the outline is what cuts the item's content to the rounded corners.
                clipToOutline = true
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, itemView.context.dip(4).toFloat())
                    }
                }
            }
        }
    }
}
