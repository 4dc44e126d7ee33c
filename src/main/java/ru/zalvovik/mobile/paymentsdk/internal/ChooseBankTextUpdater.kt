package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class ChooseBankTextUpdater(
    private val holder: AdapterDelegateViewBindingViewHolder<TransferPhoneItem, FrameLayoutBinding>
) : (List<Any>) -> Unit {

    /**
     * The payloads are ignored; the text depends only on the item's phone number.
     */
    override fun invoke(banks: List<Any>) {
        with(holder) {
            binding.text.text = context.getString(
                R.string.cp_choose_bank_to_transfer_sbp,
                item.phoneNumber
            )
        }
    }
}
