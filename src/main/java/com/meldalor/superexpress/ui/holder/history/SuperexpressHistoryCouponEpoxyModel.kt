/*
 * Shows one history coupon in an Epoxy list through a widget. bind pushes the view object's coupon
 * into the widget and always sets the bet-count listener. It passes the coupon listener only when
 * one is set, and the widget is clickable only in that case. viewObject must be set before bind
 * runs.
 */
package com.meldalor.superexpress.ui.holder.history

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCoupon
import com.meldalor.superexpress.ui.widget.history.SuperexpressHistoryCouponWidget

@EpoxyModelClass
abstract class SuperexpressHistoryCouponEpoxyModel : EpoxyModelWithHolder<SuperexpressHistoryCouponEpoxyModel.Holder>() {

    @EpoxyAttribute
    var onCouponClickListener: ((coupon: SuperexpressHistoryCoupon) -> Unit)? = null

    /**
     * Left out of the model's hash, so Epoxy's diffing does not see changes to the coupon alone.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var viewObject: SuperexpressHistoryCouponVO

    @EpoxyAttribute
    var onBetCountClickListener: (coupon: SuperexpressHistoryCoupon) -> Unit = { }

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.coupon)
        holder.widget.onBetCountClickListener = onBetCountClickListener
        this.onCouponClickListener?.let { holder.widget.onCouponClickListener = it }
        holder.widget.isClickable = this.onCouponClickListener != null
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<SuperexpressHistoryCouponWidget>(R.id.widget)
    }
}
