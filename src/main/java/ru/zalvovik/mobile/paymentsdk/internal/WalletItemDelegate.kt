/*
 * Sets up a list row for a YmItem. The whole row forwards clicks with the bound item to the
 * listener. Each bind shows the wallet icon and title, shows the pocket name only when it is not
 * blank, and shows the check mark only for checked items.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class WalletItemDelegate(
    private val itemClickedListener: (YmItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<YmItem, ProductRowBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<YmItem, ProductRowBinding>) {
        // The click listener is set once per holder, and onBindHolder registers the code that runs
        // on every bind.
        holder.onItemClick(itemClickedListener)
        holder.onBindHolder()
    }

    private fun AdapterDelegateViewBindingViewHolder<YmItem, ProductRowBinding>.onItemClick(itemClickedListener: (YmItem) -> Unit) {
        binding.root.setOnClickListener {
            // item is read when the click happens, so a reused holder reports the item bound at
            // that moment.
            itemClickedListener.invoke(item)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<YmItem, ProductRowBinding>.onBindHolder() = bind {
        with(binding) {
            with(item) {
                icon.setImageResource(R.drawable.cp_ic_ym)
                primaryText.setText(getString(R.string.cp_ym_wallet))
                secondaryText.setText(pocket.pocketName)
                secondaryText.isVisible = pocket.pocketName.isNotBlank()
                // isInvisible keeps the check mark's space in the layout when the item is
                // unchecked, unlike isVisible used for the pocket name.
                binding.checked.isInvisible = !checked
            }
        }
    }
}
