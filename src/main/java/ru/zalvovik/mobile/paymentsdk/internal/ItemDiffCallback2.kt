/*
 * Tells the list differ how to compare bank rows.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback2 : DiffUtil.ItemCallback<SbpBankViewState>() {

    /**
     * Rows that share a bankId count as the same item, and full equality then decides whether the
     * row must be bound again.
     */
    override fun areItemsTheSame(oldItem: SbpBankViewState, newItem: SbpBankViewState): Boolean =
        oldItem.bankId == newItem.bankId

    override fun areContentsTheSame(oldItem: SbpBankViewState, newItem: SbpBankViewState): Boolean =
        oldItem == newItem
}
