package ru.zalvovik.mobile.paymentsdk.internal

internal class RemoveCardLogMessage(private val event: CardStoreIntent) : () -> String {
    override fun invoke(): String {
        // Only valid for OnRemoveCardClicked; any other intent throws ClassCastException when the
        // message is built.
        return "User clicked on remove card button with pocket ${(event as CardStoreIntent.OnRemoveCardClicked).card.pocket.id}"
    }

}
