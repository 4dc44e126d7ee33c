/*
 * Epoxy model for the fast-bet-in-progress row: it inflates that layout and binds nothing to it.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.vh_coupon_fast_bet_in_progress)
abstract class FastBetInProgressEpoxyModel : EpoxyModelWithHolder<FastBetInProgressEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder()

    /**
     * Empty because the row shows only its layout.
     */
    override fun bind(holder: Holder) { }

}
