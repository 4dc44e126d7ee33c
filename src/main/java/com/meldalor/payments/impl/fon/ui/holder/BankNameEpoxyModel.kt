/*
 * Epoxy list row that shows a bank name from the vh_bank_name layout and reports the bank's id
 * when tapped. Epoxy generates the concrete model from this annotated abstract class and sets the
 * view object and click callback as attributes. It then calls bind, which hands both to the holder
 * so it can set the text and the click listener.
 */
package com.meldalor.payments.impl.fon.ui.holder

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.impl.fon.R

@EpoxyModelClass
abstract class BankNameEpoxyModel : EpoxyModelWithHolder<BankNameEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: BankNameVO

    @EpoxyAttribute
    lateinit var onClickListener: (bankId: Int) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_bank_name

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        private val bankNameTv by bind<TextView>(R.id.bank_name_item_tv)

        fun bind(viewObject: BankNameVO, onClickListener: (bankId: Int) -> Unit) {
            bankNameTv.text = viewObject.name
            // The listener captures this row's id, so each rebind replaces the previous row's
            // listener on a recycled view.
            bankNameTv.setOnClickListener { onClickListener(viewObject.id) }
        }
    }
}
