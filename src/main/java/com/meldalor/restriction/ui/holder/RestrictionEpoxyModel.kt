/*
 * Epoxy model for the restriction row. On bind it passes the widget and the holder's
 * attached-state LiveData to a callback supplied by the caller, which fills the widget. Attach and
 * detach events flip that LiveData, so the caller can react only while the view is on screen.
 */
package com.meldalor.restriction.ui.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.restriction.ui.widget.IRestrictionWidget
import com.meldalor.restriction.ui.widget.RestrictionWidget

@EpoxyModelClass(layout = R.layout.vh_restriction)
abstract class RestrictionEpoxyModel : EpoxyModelWithHolder<RestrictionEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: RestrictionVO

    /**
     * Excluded from hashing, so a new lambda instance on its own does not make Epoxy treat the
     * model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var bindCallback: (IRestrictionWidget, LiveData<Boolean>) -> Unit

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

    override fun getDefaultLayout(): Int = R.layout.vh_restriction

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<RestrictionWidget>(R.id.restriction_widget)
        /**
         * Starts false, and there is one per holder, so the same instance is reused whenever the
         * holder is rebound.
         */
        val attachLiveData = MutableLiveData(false)
    }
}
