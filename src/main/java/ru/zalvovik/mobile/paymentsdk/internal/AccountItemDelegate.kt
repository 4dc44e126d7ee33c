/*
 * Binds a saved bank account row for an adapter-delegates view-binding holder: invoke forwards to
 * bind, which wires the click listeners once and registers a bind block that refreshes the row's
 * views each time a new item is bound.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class AccountItemDelegate(private val onItemClick: (WithdrawItem) -> Unit, private val onRemoveAccountClick: (WithdrawItem.SavedBankAccount) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<WithdrawItem.SavedBankAccount, ProductRowBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WithdrawItem.SavedBankAccount, ProductRowBinding>) {
        bind(holder)
    }

    fun bind(holder: AdapterDelegateViewBindingViewHolder<WithdrawItem.SavedBankAccount, ProductRowBinding>) = with(holder) {
        // Listeners read item when tapped, so they stay correct after the holder is rebound to
        // another account.
        binding.root.setOnClickListener { onItemClick(item) }
        binding.deleteIcon.setOnClickListener { onRemoveAccountClick(item) }
        holder.bind {
            with(this) {
                binding.icon.setImageResource(R.drawable.cp_ic_default_bank)
                DrawableCompat.setTint(
                    binding.icon.drawable,
                    ContextCompat.getColor(binding.root.context, R.color.cp_color_accent)
                )
                binding.primaryText.text = item.pocket.pocketName
                binding.secondaryText.text = item.pocket.bin?.bankName
                // Hidden when bin is null, bankName is null, or the name is blank.
                binding.secondaryText.isVisible = item.pocket.bin?.bankName?.isNotBlank() == true
                // The delete control appears only for accounts whose pocket can be unbound.
                binding.deleteIcon.isVisible = item.pocket.canUnbindPocket
                // Keeps its space in the row when the item isn't selected
                binding.checked.isInvisible = !item.checked
            }
        }
    }
}
