/*
 * Shows the rename form for a card as an EditCardWidget in an Epoxy list. Holder fills the widget
 * from EditCardVO and gives it a background blended from two theme colours. It also turns a submit
 * into a call with the card's default name, the entered name and its maskId.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.android.extension.blendWith
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.ui.widget.depositsettings.EditCardWidget

@EpoxyModelClass(layout = R.layout.item_fragment_payment_settings_edit_card_widget)
abstract class CardWalletEditCardEpoxyModel : EpoxyModelWithHolder<CardWalletEditCardEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EditCardVO

    @EpoxyAttribute
    lateinit var onSubmitClickListener: (defaultName: String, name: String, maskId: String) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onSubmitClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        val widget: EditCardWidget by bind(R.id.widget)

        fun bind(
                viewObject: EditCardVO,
                onSubmitClickListener: (defaultName: String, name: String, maskId: String) -> Unit
        ) {
            with(widget) {
                acceptState(
                        defaultName = viewObject.defaultName,
                        name = viewObject.name,
                        logo = viewObject.logo
                )

                // The colour is resolved from theme attributes with the item's context on every
                // bind, with the color_700_a10 overlay blended over the color_100 base.
                setBackgroundColor(
                        blendWith(
                                base = ColorVO.Attribute(R.attr.color_100).get(itemView.context),
                                overlay = ColorVO.Attribute(R.attr.color_700_a10).get(itemView.context)
                        )
                )

                // The default name is resolved to a string only when submit fires, using the
                // widget's context; the name argument is the value the widget passes in.
                setOnSubmitClickListener { name ->
                    onSubmitClickListener(viewObject.defaultName.get(widget.context), name, viewObject.maskId)
                }
            }
        }

    }

}
