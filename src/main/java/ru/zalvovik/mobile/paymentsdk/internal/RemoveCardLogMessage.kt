package ru.zalvovik.mobile.paymentsdk.internal

internal class RemoveCardLogMessage(private val event: CardStore.Intent2) : () -> String {
    override fun invoke(): String {
        // Only valid for OnRemoveCardClicked; any other intent throws ClassCastException when the
        // message is built.
        return "User clicked on remove card button with pocket ${(event as CardStore.Intent2.OnRemoveCardClicked).item.pocket.pocketCode}"
    }

}
