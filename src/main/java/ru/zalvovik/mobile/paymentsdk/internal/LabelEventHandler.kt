/*
 * Forwards each saved-cards label into the card store as a ProcessSavedCardsLabel intent via
 * accept.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LabelEventHandler(
    private val eventConsumer: CardStore
) : (SavedCardsStore.SavedCardsLabel) -> Unit {

    override fun invoke(label: SavedCardsStore.SavedCardsLabel) {
        eventConsumer.accept(CardStore.Intent2.ProcessSavedCardsLabel(label))
    }
}
