/*
 * Binds one autobet draw row: bind picks a widget state from the view object, sets or clears the
 * click listener to match, then passes the state to the widget from the holder.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.sdk.superexpress.model.SuperexpressAutobetCoupon
import com.meldalor.superexpress.ui.widget.autobet.AutobetDrawWidget
import com.meldalor.superexpress.ui.widget.autobet.AutobetDrawWidgetState

@EpoxyModelClass
abstract class AutobetDrawEpoxyModel : EpoxyModelWithHolder<AutobetDrawEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: AutobetDrawVO

    @EpoxyAttribute
    lateinit var onAutobetCouponClickListener: (SuperexpressAutobetCoupon) -> Unit

    override fun bind(holder: Holder) {
        val coupon = viewObject.coupon
        // Checks run in order, so isLoading true shows Loading even when a coupon is present.
        val state = when {
            viewObject.isLoading -> {
                // Listeners are cleared in non-draw states so a reused holder keeps no handler
                // from an earlier draw row.
                holder.widget.setOnClickListener(null)
                AutobetDrawWidgetState.Loading
            }
            coupon == null -> {
                holder.widget.setOnClickListener(null)
                AutobetDrawWidgetState.NoActiveDraw
            }
            else -> {
                holder.widget.setOnClickListener {
                    onAutobetCouponClickListener(coupon.dto)
                }
                AutobetDrawWidgetState.Draw(coupon.date, coupon.drawingNumber)
            }
        }

        holder.widget.acceptState(state)
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<AutobetDrawWidget>(R.id.widget)
    }
}
