/*
 * Epoxy model that shows one receipt channel option as a radio button. Its title and checked state
 * come from the view object on each bind, and a click passes that option's channel to the
 * callback.
 */
package com.meldalor.paymentsettings.ui.holder.receipt

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import com.google.android.material.radiobutton.MaterialRadioButton

@EpoxyModelClass(layout = R.layout.item_receipt_channel)
abstract class ReceiptChannelEpoxyModel : EpoxyModelWithHolder<ReceiptChannelEpoxyModel.Holder>() {

    /**
     * Epoxy leaves this attribute out of the model's hash, so diffing does not compare it. Both
     * attributes must be set before bind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var viewObject: ReceiptChannelVO

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onClickListener: (ReceiptsPreferredChannel) -> Unit

    override fun bind(holder: Holder) {
        // The lambda reads viewObject when the click happens, so it reports the channel of the
        // currently bound model.
        holder.radioButton.setOnClickListener { onClickListener(viewObject.data.channel) }
        holder.radioButton.text = viewObject.data.title.get(holder.itemView.context)
        holder.radioButton.isChecked = viewObject.data.isSelected
    }

    class Holder : KotlinEpoxyHolder() {
        val radioButton by bind<MaterialRadioButton>(R.id.radio_button)
    }
}
