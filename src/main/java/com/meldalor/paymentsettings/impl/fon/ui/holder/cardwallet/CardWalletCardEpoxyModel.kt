/*
 * Renders one saved card as a list row through CardWidget. Epoxy sets the card view object and
 * three callbacks as attributes, and bind hands them to the holder. The holder first wires the
 * widget's click, cancel, rename and remove listeners, then pushes names, icons, state and the
 * rename flag through acceptState. Rename and remove capture the card's maskId, so the screen
 * learns which card was acted on.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R
import com.meldalor.paymentsettings.impl.fon.ui.widget.depositsettings.CardWidget

abstract class CardWalletCardEpoxyModel : EpoxyModelWithHolder<CardWalletCardEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CardVO

    @EpoxyAttribute
    lateinit var onRenameClickListener: (cardMaskId: String) -> Unit
    @EpoxyAttribute
    lateinit var onRemoveClickListener: (cardMaskId: String) -> Unit
    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_card_wallet_card

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onRenameClickListener, onRemoveClickListener, onCancelEditing)
    }

    class Holder : KotlinEpoxyHolder() {

        private val widget: CardWidget by bind(R.id.widget)

        fun bind(
            viewObject: CardVO,
            onRenameClickListener: (cardMaskId: String) -> Unit,
            onRemoveClickListener: (cardMaskId: String) -> Unit,
            onCancelEditing: () -> Unit
        ) = with(viewObject) {
            // A disabled card cancels editing when tapped
            if (widgetState == CardWidget.State.DISABLED) {
                widget.setOnClickListener {
                    onCancelEditing()
                }
            } else {
                // Holders are reused across cards, so a click listener left by an earlier disabled
                // card is cleared here; otherwise tapping an enabled card would still cancel
                // editing.
                widget.setOnClickListener(null)
            }
            widget.onCancelClickListener = {
                onCancelEditing()
            }
            // Each bind replaces these lambdas, so they always carry the current card's maskId.
            widget.onRenameClickListener = {
                onRenameClickListener(maskId)
            }
            widget.onRemoveClickListener = {
                onRemoveClickListener(maskId)
            }
            widget.acceptState(
                cardName = cardName,
                cardLastNumber = cardLastNumbers,
                cardIcon = cardIcon,
                logo = logo,
                state = widgetState,
                isRenameEnabled = isRenameEnabled
            )
        }
    }
}
