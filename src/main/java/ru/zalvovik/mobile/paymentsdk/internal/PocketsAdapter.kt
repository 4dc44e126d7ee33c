/*
 * Builds a RecyclerView adapter for pocket rows. AsyncListDiffer compares old and new lists off
 * the main thread, using the callback below. Each row inflates ProductRowBinding and is bound by
 * PocketDelegate, which also receives the click listener.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createPocketsAdapter(onPocketClickListener: (SbpPocketViewState) -> Unit): AsyncListDifferDelegationAdapter<SbpPocketViewState> {
    val diffCallback = object : DiffUtil.ItemCallback<SbpPocketViewState>() {
        override fun areItemsTheSame(oldItem: SbpPocketViewState, newItem: SbpPocketViewState): Boolean {
            // Rows count as the same item when their pocket code matches. A pocket whose other
            // fields change is redrawn in place, not removed and inserted again.
            return oldItem.pocket.pocketCode == newItem.pocket.pocketCode
        }

        override fun areContentsTheSame(oldItem: SbpPocketViewState, newItem: SbpPocketViewState): Boolean {
            return oldItem == newItem
        }
    }
    return AsyncListDifferDelegationAdapter(
        diffCallback,
        adapterDelegateViewBinding<SbpPocketViewState, SbpPocketViewState, ProductRowBinding>(
            { layoutInflater, root -> ProductRowBinding.inflate(layoutInflater, root, false) },
            block = PocketDelegate(onPocketClick = onPocketClickListener),
        ),
    )
}
