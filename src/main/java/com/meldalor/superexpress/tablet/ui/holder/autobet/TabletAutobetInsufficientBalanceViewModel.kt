/*
 * Epoxy model for the tablet autobet no-balance row. bind passes only the view object's balance
 * string to the widget and sets the deposit click callback. Both attributes are lateinit, so an
 * unset one throws when bind reads it.
 */
package com.meldalor.superexpress.tablet.ui.holder.autobet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.superexpress.ui.widget.notice.AutobetInsufficientBalanceWidget

@EpoxyModelClass(layout = R.layout.row_tablet_autobet_no_balance)
abstract class TabletAutobetInsufficientBalanceViewModel : EpoxyModelWithHolder<TabletAutobetInsufficientBalanceViewModel.Holder>() {

    @EpoxyAttribute lateinit var viewObject: TabletAutobetInsufficientBalanceVO
    @EpoxyAttribute lateinit var onDepositClick: () -> Unit

    override fun bind(holder: Holder) {
        holder.widget.acceptState(viewObject.balance)
        // Assigning the listener on each bind replaces the one left by an earlier model on a
        // recycled holder.
        holder.widget.onDepositClickListener = onDepositClick
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<AutobetInsufficientBalanceWidget>(R.id.widget)
    }
}
