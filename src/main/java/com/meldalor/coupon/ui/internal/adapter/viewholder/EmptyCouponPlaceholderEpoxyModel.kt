/*
 * Epoxy model for the empty-coupon row: it inflates the vh_coupon_empty layout and binds no data
 * to it.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.vh_coupon_empty)
abstract class EmptyCouponPlaceholderEpoxyModel : EpoxyModelWithHolder<EmptyCouponPlaceholderEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder()

    /**
     * Left empty because the row shows only its layout, so rebinding has nothing to update.
     */
    override fun bind(holder: Holder) { }
}
