/*
 * Renders one card entry in a selector list. Both lateinit properties must be set before bind,
 * which passes them to Holder. Holder pushes the card name, last digits, icons and state into the
 * widget and wires a click that reports the card's maskId.
 */
package com.meldalor.payments.ui.holder

import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.payments.ui.widget.CardSelectorItemWidget

@EpoxyModelClass
abstract class CardSelectorItemEpoxyModel: EpoxyModelWithHolder<CardSelectorItemEpoxyModel.Holder>() {

    lateinit var viewObject: CardSelectorItemVO
    lateinit var onItemClickListener: (String) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onItemClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        private val widget by bind<CardSelectorItemWidget>(R.id.widget)
        private val container by bind<FrameLayout>(R.id.container)

        fun bind(viewObject: CardSelectorItemVO, onItemClickListener: (String) -> Unit) {
            widget.acceptState(
                cardName = viewObject.cardName, cardNumberPart = viewObject.cardLastNumbers,
                bankIcon = viewObject.bankIcon,
                serviceIcon = viewObject.serviceIcon,
                state = viewObject.state
            )

            // The listener is replaced on every bind, so a recycled holder reports the current
            // item's maskId and not an earlier item's.
            widget.setOnClickListener {
                onItemClickListener(viewObject.maskId)
            }

        }

    }

}
