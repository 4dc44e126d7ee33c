/*
 * Builds the remove-card log text lazily. The event must be OnRemoveCardClicked, otherwise the
 * cast throws ClassCastException.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RemoveCardLogMessage(private val event: SavedCardsStore.RemoveCardEvent) : () -> String {
    override fun invoke(): String {
        return "User clicked on remove card button with pocket ${(event as SavedCardsStore.RemoveCardEvent.OnRemoveCardClicked).selectedItem.pocket.pocketCode}"
    }

}
