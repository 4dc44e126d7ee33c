/*
 * Epoxy model for the fast-bet-enabled row. On bind, it wires the disable button to send a
 * DisableFastBet event through the callback that the caller supplies.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.coupon.ui.event.CouponUIEvent

@EpoxyModelClass(layout = R.layout.vh_coupon_fast_bet_enabled)
abstract class FastBetEnabledPlaceholderEpoxyModel : EpoxyModelWithHolder<FastBetEnabledPlaceholderEpoxyModel.Holder>() {

    /**
     * Excluded from the hash, so a new lambda instance alone does not make the model count as
     * changed.
     */
    @EpoxyAttribute(
            hash = false
    )
    /**
     * Read when the button is clicked, so it must be set before the row can be clicked.
     */
    lateinit var uiEventCallback: (CouponUIEvent) -> Unit

    class Holder : KotlinEpoxyHolder() {
        val disableFastBetBtn by bind<View>(R.id.disable_fast_bet_btn)
    }

    override fun bind(holder: Holder) {
        holder.disableFastBetBtn.setOnClickListener {
            uiEventCallback.invoke(CouponUIEvent.DisableFastBet)
        }
    }
}
