/*
 * Renders one list row with an HTML reason message whose links can be tapped. Epoxy sets the view
 * object and both callbacks as attributes, bind passes them to the holder, and the holder resolves
 * the message with the text view's context. Each link tap is checked against the view object's
 * global edit-mode flag, so the same link either cancels editing or reports its URL.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R

abstract class CardWalletAddBlockedReasonEpoxyModel
    : EpoxyModelWithHolder<CardWalletAddBlockedReasonEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: CardWalletAddBlockedReasonVO

    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit
    @EpoxyAttribute
    lateinit var onLinkClickListener: (url: String) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_card_wallet_add_blocked_reason

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onCancelEditing, onLinkClickListener)
    }

    class Holder : KotlinEpoxyHolder() {

        private val textView: TextView by bind(R.id.text_view)

        fun bind(
            viewObject: CardWalletAddBlockedReasonVO,
            onCancelEditing: () -> Unit,
            onLinkClickListener: (url: String) -> Unit
        ) {
            // Link spans only get touch handling when this movement method is set.
            textView.movementMethod = LinkMovementMethod.getInstance()

            // While the list is in edit mode, a link tap only cancels editing
            textView.setHtmlText(viewObject.reasonMessage.get(textView.context), onUrlClickListener = { uri ->
                if (viewObject.isInGlobalEditMode) {
                    onCancelEditing()
                } else {
                    onLinkClickListener(uri)
                }
            })
        }
    }
}
