/*
 * Epoxy model for the wallet's add-card row. bind hands the view object and the three callbacks to
 * Holder, which wires the add button and the agreement text. In global edit mode, both the button
 * and any link in the text only cancel editing. Otherwise the button reports an add, and each link
 * passes its string type on. The terms text is shown or hidden according to the view object.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.cardwallet

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.helper.TextWithTypeLinksHelper
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R
import com.google.android.material.button.MaterialButton

abstract class CardWalletAddActionEpoxyModel : EpoxyModelWithHolder<CardWalletAddActionEpoxyModel.Holder>() {

  @EpoxyAttribute
  lateinit var viewObject: CardWalletAddActionVO

  @EpoxyAttribute
  lateinit var onAddActionClickListener: () -> Unit

  @EpoxyAttribute
  lateinit var onCancelEditing: () -> Unit

  @EpoxyAttribute
  lateinit var onLinkClickListener: (String) -> Unit

  override fun getDefaultLayout(): Int = R.layout.vh_card_wallet_add_action

  override fun bind(holder: Holder) {
    holder.bind(
        viewObject = viewObject,
        onAddActionClickListener = onAddActionClickListener,
        onCancelEditing = onCancelEditing,
        onLinkClickListener = onLinkClickListener,
    )
  }

  class Holder : KotlinEpoxyHolder() {

    private val button by bind<MaterialButton>(R.id.add_button)
    private val textView by bind<TextView>(R.id.text_view)

    fun bind(
      viewObject: CardWalletAddActionVO,
      onAddActionClickListener: () -> Unit,
      onCancelEditing: () -> Unit,
      onLinkClickListener: (String) -> Unit,
    ) {
      // Without LinkMovementMethod, the clickable spans in the parsed text would not receive taps.
      textView.movementMethod = LinkMovementMethod.getInstance()

      button.setOnClickListener {
        // viewObject is captured at bind time, so the mode checked on click is the one from the
        // latest bind.
        if (viewObject.isInGlobalEditMode) {
          onCancelEditing()
        } else {
          onAddActionClickListener()
        }
      }
      textView.text = TextWithTypeLinksHelper.parse(
          itemView.context.getString(R.string.deposit_settings_agreement)
      ) { type ->
        if (viewObject.isInGlobalEditMode) {
          onCancelEditing()
        } else {
          onLinkClickListener(type)
        }
      }
      if (viewObject.isTermsTextAvailable) {
        // Visibility is written only when it differs from the target state.
        if (!textView.isVisible()) {
          textView.visibility = View.VISIBLE
        }
      } else if (!textView.isGone()) {
        textView.visibility = View.GONE
      }
    }
  }
}
