/*
 * Binds one saved-card row. Invoke runs once per view holder to attach the click handlers and
 * register a bind action. That action then fills the icon, card number, bank name, delete button
 * and check mark from the holder's current Card each time the row is bound.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardListItem.Card

internal class CardAdapterDelegate(
    val onItemClicked: (CardListItem) -> Unit,
    val onRemoveClicked: (Card) -> Unit,
) : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<Card, ProductRowBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<Card, ProductRowBinding>,
    ): Unit = holder.run {
        // holder.item is read when the click happens, not when the listener is set, so a reused
        // holder reports the card it shows now.
        binding.root.setOnClickListener { onItemClicked.invoke(holder.item) }
        binding.deleteIcon.setOnClickListener { onRemoveClicked.invoke(holder.item) }
        bind(CardBindAction(this))
    }

    private class CardBindAction(
        private val holder: AdapterDelegateViewBindingViewHolder<Card, ProductRowBinding>,
    ) : Function1<@JvmSuppressWildcards List<Any>, Unit> {
        override fun invoke(items: List<Any>) = holder.binding.run {
            // The icon is looked up by the bin's bank code first, then by card brand; if both
            // miss, the default icon is used.
            val icon = BankIconMap.bankIcons[holder.item.pocket.bin?.bankCode]
                ?: holder.item.pocket?.bin?.brand?.let {
                    CardBrands.iconByBrand[it]
                }
            if (icon != null) {
                icon.let { this.icon.setImageResource(it) }
            } else {
                this.icon.setImageResource(R.drawable.cp_ic_card_default)
                // Only the default icon gets the accent tint, so bank and brand icons keep their
                // own colors.
                DrawableCompat.setTint(this.icon.drawable, holder.getColor(R.color.cp_color_accent))
            }

            // Example: "1234 56** **** 7890" has its stars turned into bullets and its spaces
            // dropped, giving "123456••••••7890", which is then grouped by four as "1234 56•• ••••
            // 7890".
            primaryText.text = holder.item.pocket?.pocketName?.replace("*", "•")?.replace(" ", "")?.chunked(4)?.joinToString(" ")

            val bankName = holder.item.pocket?.bin?.bankName
            secondaryText.text = bankName
            secondaryText.isVisible = !bankName.isNullOrBlank()

            // A null canUnbindPocket or a null checked counts as false; isInvisible keeps the
            // check mark's space in the layout.
            deleteIcon.isVisible = holder.item.pocket?.canUnbindPocket == true
            checked.isInvisible = holder.item.checked != true
        }
    }
}
