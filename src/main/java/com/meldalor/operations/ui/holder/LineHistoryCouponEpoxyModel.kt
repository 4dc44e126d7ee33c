/*
 * Epoxy model for a line history coupon row: binding hands the view object's coupon to the
 * LineHistoryCouponWidget that Holder finds by the id widget.
 */
package com.meldalor.operations.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.operations.ui.widget.LineHistoryCouponWidget

@EpoxyModelClass
abstract class LineHistoryCouponEpoxyModel : EpoxyModelWithHolder<LineHistoryCouponEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: LineHistoryCouponVO

    override fun bind(holder: Holder) = holder.run {
        // Binding only sets the widget's state and registers no click listener on this row.
        widget.acceptState(viewObject.coupon)
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<LineHistoryCouponWidget>(R.id.widget)
    }

}
