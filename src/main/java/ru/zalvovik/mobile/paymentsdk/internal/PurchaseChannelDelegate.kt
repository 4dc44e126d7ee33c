/*
 * Binds one purchase channel row of a RecyclerView list. A click reports the row's item to the
 * callback, and each bind fills the icon, name and check mark from the item. Invoking the object
 * runs the same setup as bindItem, so it can be passed wherever a holder-setup function is
 * expected.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.zalvovik.mobile.paymentsdk.R

internal class PurchaseChannelDelegate(
    private val onPurchaseChannelClick: (PurchaseChannelViewState) -> Unit,
    private val imageLoader: ImageLoader,
) :
    Function1<AdapterDelegateViewBindingViewHolder<PurchaseChannelViewState, ProductRowBinding>, Unit> {

    fun bindItem(holder: AdapterDelegateViewBindingViewHolder<PurchaseChannelViewState, ProductRowBinding>) {

        with(holder.binding.root) {
            // The listener reads holder.item at click time, so it reports whichever item is bound
            // at that moment.
            setOnClickListener { view ->
                onPurchaseChannelClick(holder.item)
            }
        }

        holder.bind {
            with(holder.binding) {
                imageLoader.showImage(
                    holder.item.purchaseChannel.iconUrl,
                    R.drawable.cp_ic_default_mobile_operator,
                    icon
                )
                holder.binding.primaryText.text = holder.item.purchaseChannel.name
                // The secondary line is hidden for every channel. The check mark shows only when
                // isChecked is true and is set back to GONE otherwise, because rows are reused.
                holder.binding.secondaryText.visibility = View.GONE
                holder.binding.checked.visibility =
                    if (holder.item.isChecked) View.VISIBLE else View.GONE
            }
        }
    }

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PurchaseChannelViewState, ProductRowBinding>) {
        bindItem(holder)
    }
}
