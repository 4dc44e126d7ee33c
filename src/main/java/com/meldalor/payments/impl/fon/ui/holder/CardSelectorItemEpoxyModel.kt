/*
 * Epoxy row for one card in a selector list, built from the vh_card_selector_item layout. On bind,
 * the model pushes the card's name, last numbers, bank and service icons, and expansion state into
 * a CardSelectorItemWidget. It also makes a tap on the widget report the card's mask id. Epoxy
 * generates the concrete model from this annotated abstract class and sets both attributes before
 * calling bind with a holder whose views are looked up by id.
 */
package com.meldalor.payments.impl.fon.ui.holder

import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.widget.CardSelectorItemWidget

@EpoxyModelClass
internal abstract class CardSelectorItemEpoxyModel : EpoxyModelWithHolder<CardSelectorItemEpoxyModel.Holder>() {

    @EpoxyAttribute lateinit var viewObject: CardSelectorItemVO
    @EpoxyAttribute lateinit var onItemClickListener: (String) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_card_selector_item

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onItemClickListener)
    }

    internal class Holder : KotlinEpoxyHolder() {

        private val widget by bind<CardSelectorItemWidget>(R.id.widget)
        private val container by bind<FrameLayout>(R.id.container)

        fun bind(viewObject: CardSelectorItemVO, onItemClickListener: (String) -> Unit) {
            widget.acceptState(
                cardName = viewObject.cardName,
                cardLastNumber = viewObject.cardLastNumbers,
                bankIcon = viewObject.bankIcon,
                serviceIcon = viewObject.serviceIcon,
                state = viewObject.state
            )
            // Clicks are attached to the widget itself and pass only the mask id string, not the
            // whole view object.
            widget.setOnClickListener { onItemClickListener(viewObject.maskId) }
        }
    }
}
