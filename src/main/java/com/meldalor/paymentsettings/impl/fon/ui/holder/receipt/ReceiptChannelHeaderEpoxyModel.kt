/*
 * Renders a single text header row for the receipt channel section in an Epoxy list. The model
 * hands its lateinit viewObject to the Holder, which fills the TextView.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R

@EpoxyModelClass
internal abstract class ReceiptChannelHeaderEpoxyModel :
    EpoxyModelWithHolder<ReceiptChannelHeaderEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: ReceiptChannelHeaderVO

    override fun getDefaultLayout() = R.layout.vh_receipt_channel_header

    override fun bind(holder: Holder) {
        holder.bind(viewObject)
    }

    class Holder : KotlinEpoxyHolder() {

        private val textView: TextView by bind(R.id.text_view)

        fun bind(viewObject: ReceiptChannelHeaderVO) {
            // The string value object is resolved only here, using the TextView's own context.
            textView.text = viewObject.text.get(textView.context)
        }
    }

}
