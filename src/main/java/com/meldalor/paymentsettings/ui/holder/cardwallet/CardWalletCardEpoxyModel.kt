/*
 * Shows one saved card as a CardWidget in an Epoxy list. The model receives a CardVO and three
 * callbacks as Epoxy attributes, and bind hands them all to Holder. Holder wires the callbacks to
 * the widget, then pushes the card's name, last numbers, icon, logo and state into it. Rename and
 * remove report the card's maskId, and cancel takes no argument.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.ui.widget.depositsettings.CardWidget

@EpoxyModelClass(layout = R.layout.item_fragment_payment_settings_card_widget)
abstract class CardWalletCardEpoxyModel : EpoxyModelWithHolder<CardWalletCardEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CardVO

    @EpoxyAttribute
    lateinit var onRenameClickListener: (maskId: String) -> Unit

    @EpoxyAttribute
    lateinit var onRemoveClickListener: (maskId: String) -> Unit

    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit

    override fun bind(holder: Holder) {
        holder.bind(
                viewObject = viewObject,
                onRenameClickListener = onRenameClickListener,
                onRemoveClickListener = onRemoveClickListener,
                onCancelEditing = onCancelEditing
        )
    }

    class Holder : KotlinEpoxyHolder() {

        private val widget: CardWidget by bind(R.id.widget)

        fun bind(
                viewObject: CardVO,
                onRenameClickListener: (maskId: String) -> Unit,
                onRemoveClickListener: (maskId: String) -> Unit,
                onCancelEditing: () -> Unit
        ) {
            // Нажатие на деактивированный виджет отменяет редактирование
            if (viewObject.widgetState == CardWidget.State.DISABLED) {
                widget.setOnClickListener { onCancelEditing() }
            } else {
                // Clearing is needed because holders are reused: without it, a widget last bound
                // as DISABLED would keep cancelling editing when it later shows an enabled card.
                widget.setOnClickListener(null)
            }

            widget.setOnCancelClickListener { onCancelEditing() }
            // Both lambdas capture the view object of this bind, so they report the maskId of the
            // card currently shown, and each rebind replaces them.
            widget.setOnRenameClickListener { onRenameClickListener(viewObject.maskId) }
            widget.setOnRemoveClickListener { onRemoveClickListener(viewObject.maskId) }

            widget.acceptState(
                    label = viewObject.cardName,
                    cardNumbers = viewObject.cardLastNumbers,
                    cardIcon = viewObject.cardIcon,
                    logo = viewObject.logo,
                    state = viewObject.widgetState
            )
        }

    }

}
