/*
 * Diff rules for a mixed list of bank, header, payment info, text, transfer and logo rows, matched
 * by type and, where present, an id.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.DiffUtil

internal class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        when {
            oldItem is SbpBankViewState && newItem is SbpBankViewState ->
                oldItem.bankId == newItem.bankId
            oldItem is HeaderItem && newItem is HeaderItem ->
                oldItem == newItem
            // Any two payment info rows count as the same item, so changes appear as content
            // updates.
            oldItem is PaymentInfoViewState && newItem is PaymentInfoViewState ->
                true
            oldItem is PrimaryTextItem && newItem is PrimaryTextItem ->
                oldItem == newItem
            // Since && binds tighter than ||, the image id check applies only to logo rows.
            oldItem is TransferMessageItem && newItem is TransferMessageItem ||
                oldItem is TransferPhoneItem && newItem is TransferPhoneItem ||
                oldItem is LogoItem && newItem is LogoItem && oldItem.imageResId == newItem.imageResId ->
                true
            else -> false
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
