/*
 * Renders the rename form for one card as a list row through EditCardWidget. Epoxy sets the edit
 * view object and a submit callback. bind loads the default name, current name and logo into the
 * widget and tints its background from two theme colors. It then wires submit so the screen
 * receives the old name, the typed name and the card's maskId together.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.blendWith
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R
import com.meldalor.paymentsettings.impl.fon.ui.widget.depositsettings.EditCardWidget

abstract class CardWalletEditCardEpoxyModel : EpoxyModelWithHolder<CardWalletEditCardEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EditCardVO

    @EpoxyAttribute
    lateinit var onSubmitClickListener: (oldName: String, newName: String, cardMaskId: String) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_card_wallet_edit_card

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onSubmitClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: EditCardWidget by bind(R.id.widget)

        fun bind(
            viewObject: EditCardVO,
            onSubmitClickListener: (oldName: String, newName: String, cardMaskId: String) -> Unit
        ) {
            widget.acceptState(
                defaultName = viewObject.defaultName,
                name = viewObject.name,
                logo = viewObject.logo
            )
            // Page background tinted with a translucent grey overlay
            widget.setBackgroundColor(
                IColorVO.Attribute(R.attr.color_bg_page_100).get(itemView.context)
                    .blendWith(IColorVO.Attribute(R.attr.color_grey_700_10).get(itemView.context))
            )
            // The old name passed on is the default name resolved with the widget's context, not
            // the view object's name field; maskId tells the screen which card to rename.
            widget.onSubmitClickListener = { newName ->
                onSubmitClickListener(viewObject.defaultName.get(widget.context), newName, viewObject.maskId)
            }
        }
    }
}
