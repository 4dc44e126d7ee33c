/*
 * Epoxy model for a row with an add button and an agreement text that contains links. bind hands
 * the attributes to the holder, which sets up the click handling. While the view object reports
 * global edit mode, tapping the button or any link cancels editing instead of doing its usual
 * action.
 */
package com.meldalor.paymentsettings.ui.holder.cardwallet

import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.process.core.ui.helper.TextWithTypeLinksHelper
import com.google.android.material.button.MaterialButton

@EpoxyModelClass
abstract class CardWalletAddActionEpoxyModel : EpoxyModelWithHolder<CardWalletAddActionEpoxyModel.Holder>() {
    @EpoxyAttribute
    lateinit var viewObject: CardWalletAddActionVO

    @EpoxyAttribute
    lateinit var onAddActionClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var onCancelEditing: () -> Unit

    @EpoxyAttribute
    lateinit var onLinkClickListener: (String) -> Unit

    /**
     * All four attributes are lateinit, so each must be set before bind runs. Otherwise reading
     * them throws UninitializedPropertyAccessException.
     */
    override fun bind(holder: Holder) {
        holder.bind(
            viewObject,
            onAddActionClickListener,
            onCancelEditing,
            onLinkClickListener
        )
    }

    class Holder : KotlinEpoxyHolder() {
        private val button: MaterialButton by bind<MaterialButton>(R.id.add_button)
        private val textView: TextView by bind<TextView>(R.id.text_view)

        fun bind(
            viewObject: CardWalletAddActionVO,
            onAddActionClickListener: () -> Unit,
            onCancelEditing: () -> Unit,
            onLinkClickListener: (String) -> Unit
        ) {
            // Without LinkMovementMethod, the clickable spans produced by the parser would not
            // receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            button.setOnClickListener {
                if (viewObject.isInGlobalEditMode) {
                    onCancelEditing()
                } else {
                    onAddActionClickListener()
                }
            }

            // The edit-mode check runs at tap time against this bound viewObject. The String
            // handed to the callback is what TextWithTypeLinksHelper extracts for the tapped link.
            textView.text = TextWithTypeLinksHelper.parse(itemView.context.getString(R.string.deposit_settings_agreement)) {
                if (viewObject.isInGlobalEditMode) {
                    onCancelEditing()
                } else {
                    onLinkClickListener(it)
                }
            }
        }
    }
}
