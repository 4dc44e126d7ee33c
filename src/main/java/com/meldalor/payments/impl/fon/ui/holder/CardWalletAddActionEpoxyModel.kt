/*
 * Epoxy row holding a single Material button from the vh_card_wallet_add_button layout that
 * invokes the add-action callback when tapped. The generated model receives a view object and the
 * callback as attributes, and bind forwards only the callback to the holder.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.impl.fon.R
import com.google.android.material.button.MaterialButton

@EpoxyModelClass
internal abstract class CardWalletAddActionEpoxyModel : EpoxyModelWithHolder<CardWalletAddActionEpoxyModel.Holder>() {

    @EpoxyAttribute lateinit var viewObject: CardWalletAddActionVO
    @EpoxyAttribute lateinit var onAddActionClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_card_wallet_add_button

    override fun bind(holder: Holder) {
        holder.bind(onAddActionClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        private val button by bind<MaterialButton>(R.id.add_bv)

        fun bind(onAddActionClickListener: () -> Unit) {
            // The wrapping lambda calls the callback captured at bind time, and rebinding the
            // recycled holder replaces it.
            button.setOnClickListener { onAddActionClickListener() }
        }
    }
}
