/*
 * Epoxy model for a notice row in the card wallet. It binds a CardWalletNoticeVO and a cancel
 * callback through the Holder, the same way the header row does. Here the container is bound as a
 * plain View.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R

@EpoxyModelClass(layout = R.layout.vh_card_wallet_notice)
abstract class CardWalletNoticeEpoxyModel : EpoxyModelWithHolder<CardWalletNoticeEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CardWalletNoticeVO

    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit

    /**
     * Fails if viewObject or onCancelEditing was never set, since both are lateinit.
     */
    override fun bind(holder: Holder) {
        holder.bind(viewObject, onCancelEditing)
    }

    class Holder : KotlinEpoxyHolder() {

        private val container by bind<View>(R.id.container)
        private val textView by bind<TextView>(R.id.text_view)

        fun bind(viewObject: CardWalletNoticeVO, onCancelEditing: () -> Unit) = with(viewObject) {
            // A tap cancels editing only in global edit mode; in any other state the click is
            // ignored.
            container.setOnClickListener {
                if (isInGlobalEditMode) onCancelEditing()
            }
            // Text is resolved from the IStringVO against the text view's context.
            textView.text = text.get(textView.context)
        }
    }
}
