/*
 * Epoxy model for the card wallet header row. The generated subclass receives a CardWalletHeaderVO
 * and a cancel callback, and bind hands both to the Holder. The Holder sets the label text and a
 * tap listener on the container.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R

@EpoxyModelClass(layout = R.layout.vh_card_wallet_header)
abstract class CardWalletHeaderEpoxyModel : EpoxyModelWithHolder<CardWalletHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CardWalletHeaderVO

    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit

    /**
     * Both attributes are lateinit, so each must be set on the generated model before bind runs.
     */
    override fun bind(holder: Holder) {
        holder.bind(viewObject, onCancelEditing)
    }

    class Holder : KotlinEpoxyHolder() {

        private val container by bind<FrameLayout>(R.id.container)
        private val textView by bind<TextView>(R.id.text_view)

        fun bind(viewObject: CardWalletHeaderVO, onCancelEditing: () -> Unit) = with(viewObject) {
            // The listener is set again on every bind, but a tap cancels editing only while the
            // view object is in global edit mode. Otherwise the tap does nothing.
            container.setOnClickListener {
                if (isInGlobalEditMode) onCancelEditing()
            }

            // The IStringVO is resolved with the view's context at bind time.
            textView.text = text.get(textView.context)
        }
    }
}
