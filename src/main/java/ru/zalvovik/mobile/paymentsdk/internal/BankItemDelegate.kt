/*
 * Wires a bank pocket item into a product row view holder. The click listener and the hidden
 * secondary text are set once when the holder is created. The bind block refills the icon, texts
 * and check mark whenever a new item is bound, and recycling the view cancels any pending icon
 * load.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class BankItemDelegate(
    private val onItemClick: (SbpRefillPocketItem) -> Unit,
    private val baseUrl: String?,
    private val imageLoader: ImageLoader
) : (AdapterDelegateViewBindingViewHolder<SbpRefillPocketItem, ProductRowBinding>) -> Unit {

    private fun bind(holder: AdapterDelegateViewBindingViewHolder<SbpRefillPocketItem, ProductRowBinding>) {
        holder.binding.run {
            // holder.item is read at click time, so the callback gets the item currently bound to
            // this row.
            root.setOnClickListener {
                onItemClick(holder.item)
            }
            secondaryText.isVisible = false
        }

        holder.bind {
            holder.binding.run {
                // No icon load starts when baseUrl is null. Otherwise the URL is baseUrl +
                // "/banks/" + bank name + "@3x.png", and cp_ic_default_bank is passed to showImage
                // with it.
                baseUrl?.let {
                    imageLoader.showImage(
                        baseUrl + "/banks/" + holder.item.pocket.bin?.bankName + "@3x.png",
                        R.drawable.cp_ic_default_bank,
                        this.icon
                    )
                }
                primaryText.text = holder.item.pocket.bin?.bankName
                secondaryText.text = holder.item.pocket.pocketName
                // The second line shows only when the pocket name has a non-whitespace character.
                secondaryText.isVisible = secondaryText.text.isNotBlank()
                // isInvisible keeps the check mark's space in the layout, so checked and unchecked
                // rows keep the same width for their texts.
                checked.isInvisible = !holder.item.isChecked
            }
        }

        // Stops a load started for an earlier item from landing in a reused icon view.
        holder.onViewRecycled {
            imageLoader.cancelLoading(holder.binding.icon)
        }
    }

    override fun invoke(p1: AdapterDelegateViewBindingViewHolder<SbpRefillPocketItem, ProductRowBinding>) =
        bind(p1)

}
