/*
 * Epoxy model for the heading above the receipt channel options. Binding is passed on to the
 * holder, which resolves the view object's text with the TextView's context and shows it.
 */
package com.meldalor.paymentsettings.ui.holder.receipt

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import android.widget.TextView

@EpoxyModelClass(layout = R.layout.item_receipt_channel_header)
abstract class ReceiptChannelHeaderEpoxyModel : EpoxyModelWithHolder<ReceiptChannelHeaderEpoxyModel.Holder>() {

    /**
     * Left out of the model's hash, and must be set before bind runs.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var viewObject: ReceiptChannelHeaderVO

    override fun bind(holder: Holder) = holder.bind(viewObject)

    class Holder : KotlinEpoxyHolder() {
        private val textView by bind<TextView>(R.id.text_view)

        fun bind(viewObject: ReceiptChannelHeaderVO) {
            textView.text = viewObject.text.get(textView.context)
        }
    }
}
