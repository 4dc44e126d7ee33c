package ru.zalvovik.mobile.paymentsdk.internal

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardListItem.Card

internal class CardAdapterDelegate(
    val onItemClicked: (CardListItem) -> Unit,
    val onRemoveClicked: (CardItem) -> Unit,
) : (@JvmSuppressWildcards AdapterDelegateViewBindingViewHolder<CardItem, ProductRowBinding>) -> Unit {

    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<CardItem, ProductRowBinding>,
    ): Unit = holder.run {
        // Listeners read holder.item at click time, so they act on the currently bound item even
        // after rebinding.
        binding.root.setOnClickListener { onItemClicked.invoke(holder.item) }
        binding.deletePocket.setOnClickListener { onRemoveClicked.invoke(holder.item) }
        bind(CardBindAction(this))
    }

    private class CardBindAction(
        private val holder: AdapterDelegateViewBindingViewHolder<CardItem, ProductRowBinding>,
    ) : Function1<@JvmSuppressWildcards List<Any>, Unit> {
        override fun invoke(items: List<Any>) = holder.binding.run {
            // Icon lookup prefers the bank code, then falls back to the card brand.
            val icon = BankIconMap.bankIcons[holder.item.pocket.binInfo?.bankCode]
                ?: holder.item.pocket?.binInfo?.brand?.let {
                    CardBrands.iconByBrand[it]
                }
            if (icon != null) {
                icon.let { cardIcon.setImageResource(it) }
            } else {
                // Only the default icon is tinted; bank and brand icons keep their own colours.
                cardIcon.setImageResource(R.drawable.cp_ic_card_default)
                DrawableCompat.setTint(cardIcon.drawable, holder.getColor(R.color.cp_color_accent))
            }

            // Masks become bullets and digits are regrouped by four, e.g. "1234 56** **** 7890"
            // gives "1234 56•• •••• 7890"; null if number is null.
            primaryText.text = holder.item.pocket?.number?.replace("*", "•")?.replace(" ", "")?.chunked(4)?.joinToString(" ")

            val bankName = holder.item.pocket?.binInfo?.bankName
            secondaryText.text = bankName
            // Hidden for null or blank names so an empty row does not take space.
            secondaryText.isVisible = !bankName.isNullOrBlank()

            deletePocket.isVisible = holder.item.pocket?.deletable == true
            // isInvisible keeps the check mark's space, so row layout does not shift when toggled;
            // null counts as unchecked.
            checked.isInvisible = holder.item.checked != true
        }
    }
}
