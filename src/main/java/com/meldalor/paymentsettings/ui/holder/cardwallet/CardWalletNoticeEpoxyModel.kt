/*
 * Shows a card-wallet notice row in an Epoxy list. bind hands the model's view object and cancel
 * callback to the holder, which fills in the text and handles clicks on the whole container.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder

@EpoxyModelClass
abstract class CardWalletNoticeEpoxyModel : EpoxyModelWithHolder<CardWalletNoticeEpoxyModel.Holder>() {

    @EpoxyAttribute lateinit var viewObject: CardWalletNoticeVO
    @EpoxyAttribute lateinit var onCancelEditing: () -> Unit

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onCancelEditing)
    }

    class Holder : KotlinEpoxyHolder() {
        private val container by bind<View>(R.id.container)
        private val textView by bind<TextView>(R.id.text_view)

        fun bind(viewObject: CardWalletNoticeVO, onCancelEditing: () -> Unit) = container.run {
            // Clicks cancel editing only in global edit mode and otherwise do nothing. Each bind
            // replaces the listener, so a recycled row reads its current flag.
            setOnClickListener {
                if (viewObject.isInGlobalEditMode) onCancelEditing()
            }
            textView.text = viewObject.text.get(textView.context)
        }
    }
}
