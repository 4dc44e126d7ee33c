/*
 * Epoxy model for the card list header: Holder sets the header text from a CardWalletHeaderVO and
 * attaches a tap handler to the container that can cancel editing.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import android.widget.FrameLayout
import android.widget.TextView

/**
 * ЭпоксиМодель, для отображения хедера над списком карт. Также служит для закрытия редактирования
 * карт при нажатии.
 */
@EpoxyModelClass(layout = R.layout.item_fragment_payment_settings_card_header)
abstract class CardWalletHeaderEpoxyModel : EpoxyModelWithHolder<CardWalletHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CardWalletHeaderVO

    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit

    override fun bind(holder: Holder) = holder.bind(viewObject, onCancelEditing)

    class Holder : KotlinEpoxyHolder() {

        private val container by bind<FrameLayout>(R.id.container)
        private val textView by bind<TextView>(R.id.text_view)

        fun bind(viewObject: CardWalletHeaderVO, onCancelEditing: () -> Unit) {
            with(container) {
                // The listener is always set, but it checks the flag of the view object from this
                // bind, so taps do nothing unless that object was in global edit mode; a changed
                // flag takes effect only after a rebind.
                setOnClickListener { if (viewObject.isInGlobalEditMode) onCancelEditing.invoke() }
            }

            with(textView) {
                // The StringVO is resolved with the TextView's own context on each bind.
                text = viewObject.text.get(this.context)
            }
        }

    }

}
