package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Элемент списка карт.
 */
internal sealed class CardListItem(
    open val checked: Boolean = false
) : Parcelable {

    /**
     * Отображение карты в списке
     *
     * @property pocket Сохраненая карта пользователя
     * @property checked Выбрана для оплаты
     */
    @Parcelize
    data class Card(
        val pocket: Pocket,
        override val checked: Boolean
    ) : CardListItem() {

        /**
         * Identity is the pocket id alone, so two Card items for the same pocket match even when
         * their checked flags differ.
         */
        override fun isSameItem(otherItem: CardListItem): Boolean =
            otherItem is Card && pocket.pocketCode == otherItem.pocket.pocketCode

        override fun withChecked(checked: Boolean): CardListItem = copy(checked = checked)
    }

    /**
     * Отображение типа "Новая карта"
     *
     * @property checked Выбрана для оплаты
     */
    @Parcelize
    data class AddCard(override val checked: Boolean = false) : CardListItem() {

        /**
         * There is only one "new card" entry, so any AddCard matches any other AddCard.
         */
        override fun isSameItem(otherItem: CardListItem): Boolean = otherItem is AddCard

        override fun withChecked(checked: Boolean): CardListItem = AddCard(checked)
    }

    /**
     * Compares identity only, not content; checked state is left to equality of the data classes.
     */
    abstract fun isSameItem(otherItem: CardListItem): Boolean

    /**
     * Returns a new item and leaves this one unchanged.
     */
    abstract fun withChecked(checked: Boolean): CardListItem
}
