/*
 * Renders one selectable receipt channel as a radio button row in an Epoxy list. Both viewObject
 * and onClickListener are lateinit, so they must be set before bind runs, or reading them throws.
 * On each bind, the button is wired to report the row's channel on click, shows its localized
 * title and takes its checked state from the data.
 */
package com.meldalor.paymentsettings.impl.fon.ui.holder.receipt

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.paymentsettings.impl.fon.R
import com.google.android.material.radiobutton.MaterialRadioButton

@EpoxyModelClass
internal abstract class ReceiptChannelEpoxyModel :
    EpoxyModelWithHolder<ReceiptChannelEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: ReceiptChannelVO

    @EpoxyAttribute
    lateinit var onClickListener: (ReceiptsPreferredChannel) -> Unit

    override fun getDefaultLayout() = R.layout.vh_receipt_channel

    override fun bind(holder: Holder) {
        with(holder) {
            radioButton.setOnClickListener { onClickListener(viewObject.data.channel) }
            radioButton.text = viewObject.data.title.get(holder.itemView.context)
            // Set on every bind so that a recycled view never keeps a checked state from the row
            // it showed before.
            radioButton.isChecked = viewObject.data.isSelected
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val radioButton: MaterialRadioButton by bind(R.id.radio_button)
    }

}
