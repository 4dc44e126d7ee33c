/*
 * Epoxy model for the coupon bet widget that leaves binding to an outside callback. On bind the
 * callback gets the widget and a LiveData owned by the holder. The attach and detach hooks set
 * that LiveData to true and false, so the callback's owner can tell whether the view is on screen.
 */
package com.meldalor.tablet.linecontext.ui.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.betting.ui.widget.core.betplace.CouponBetWidget
import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_coupon_bet_widget)
abstract class CouponBetEpoxyModel : EpoxyModelWithHolder<CouponBetEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var bindCallback: (couponBetWidget: ICouponBetWidget, attachLiveData: LiveData<Boolean>) -> Unit

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<CouponBetWidget>(R.id.coupon_bet_widget)
        /**
         * Starts false because a holder exists before its view is attached; since the holder is
         * reused, rebinds get the same LiveData.
         */
        val attachLiveData = MutableLiveData<Boolean>(false)
    }

    override fun bind(holder: Holder) {
        bindCallback(holder.widget, holder.attachLiveData)
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.attachLiveData.value = true
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.attachLiveData.value = false
    }

    /**
     * Asks Epoxy to save this view's state when it is unbound and to restore it on rebind.
     */
    override fun shouldSaveViewState(): Boolean = true
}
