/*
 * Sets up an adapter-delegate row for the new-bank-account option. It reports taps to the given
 * listener, shows a caption and shows a check mark when the item is checked.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class NewAccountItemDelegate(
    private val itemClickedListener: (WithdrawItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<WithdrawItem.NewBankAccount, AddPocketItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WithdrawItem.NewBankAccount, AddPocketItemBinding>) {
        bindItem(holder)
    }

    private fun bindItem(holder: AdapterDelegateViewBindingViewHolder<WithdrawItem.NewBankAccount, AddPocketItemBinding>) {
        // The listener is registered once per holder. It reads holder.item at click time, so it
        // reports whichever item is bound at that moment.
        holder.binding.root.setOnClickListener {
            itemClickedListener(holder.item)
        }

        holder.bind {
            holder.binding.apply {
                caption.text = holder.getString(R.string.cp_new_account)
                check.visibility = if (holder.item.checked) View.VISIBLE else View.GONE
            }
        }
    }
}
