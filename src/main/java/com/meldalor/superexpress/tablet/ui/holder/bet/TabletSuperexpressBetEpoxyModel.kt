/*
 * Hosts a superexpress bet widget and hands it, together with an attach-state LiveData, to a
 * caller-supplied callback. The holder's LiveData starts false. It turns true when the view
 * attaches to the window and false when it detaches. This lets the callback's code follow
 * attachment without Epoxy having to rebind.
 */
package com.meldalor.superexpress.tablet.ui.holder.bet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.betting.ui.widget.core.betplace.ISuperexpressBetWidget
import com.meldalor.betting.ui.widget.core.betplace.SuperexpressBetWidget
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.tablet_superexpress_item_bet)
abstract class TabletSuperexpressBetEpoxyModel : EpoxyModelWithHolder<TabletSuperexpressBetEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TabletSuperexpressBetVO

    /**
     * DoNotHash keeps the lambda out of the model's equality check, so a fresh lambda instance
     * alone does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var bindCallback: (ISuperexpressBetWidget, LiveData<Boolean>) -> Unit

    override fun bind(holder: Holder) {
        // The widget and LiveData belong to the holder, so a recycled view hands the same objects
        // to the callback again.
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
     * Asks Epoxy to save and restore the widget's view state across recycling.
     */
    override fun shouldSaveViewState(): Boolean = true

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<SuperexpressBetWidget>(R.id.widget)
        val attachLiveData = MutableLiveData<Boolean>(false)
    }
}
