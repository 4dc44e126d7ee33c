/*
 * Builds the RecyclerView adapter for the withdraw list from one diff callback and two
 * view-binding delegates: one for saved bank accounts and one for the new-account row. The async
 * differ compares list updates off the main thread, and clicks leave through the two callbacks
 * passed in.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal object AdapterFactory {

    fun createAdapter(
        onPocketClick: (WithdrawItem) -> Unit,
        onRemoveAccountClick: (WithdrawItem.SavedBankAccount) -> Unit,
    ): AsyncListDifferDelegationAdapter<WithdrawItem> {
        // A separate function reference wraps the same pocket callback for the new-account delegate.
        val onClick: (WithdrawItem) -> Unit = onPocketClick::invoke
        // Items are matched by isSameItem and compared with equals. A changed item is passed to
        // its delegate as its own payload, so a rebind receives the new item directly.
        return AsyncListDifferDelegationAdapter(
            object : DiffUtil.ItemCallback<WithdrawItem>() {
                override fun areItemsTheSame(oldItem: WithdrawItem, newItem: WithdrawItem): Boolean =
                    newItem.isSameItem(oldItem)

                override fun areContentsTheSame(oldItem: WithdrawItem, newItem: WithdrawItem): Boolean =
                    oldItem == newItem

                override fun getChangePayload(oldItem: WithdrawItem, newItem: WithdrawItem): Any = newItem
            },
            adapterDelegateViewBinding<WithdrawItem.SavedBankAccount, WithdrawItem, ProductRowBinding>(
                PocketViewInflater,
                CardItemPredicate(),
                { parent -> LayoutInflater.from(parent.context) },
                AccountItemDelegate(
                    onItemClick = onPocketClick,
                    onRemoveAccountClick = onRemoveAccountClick
                )
            ),
            adapterDelegateViewBinding<WithdrawItem.NewBankAccount, WithdrawItem, AddPocketItemBinding>(
                ViewBindingInflater2,
                AccountItemDiffer(),
                { parent -> LayoutInflater.from(parent.context) },
                NewAccountItemDelegate(onClick)
            )
        )
    }
}
