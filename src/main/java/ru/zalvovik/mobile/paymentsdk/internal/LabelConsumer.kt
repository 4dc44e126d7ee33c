/*
 * Wraps each checkout label in a ProcessNewCardLabel intent for the card store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LabelConsumer(
    private val consumer: CardStore
) : (CardInputContract.CheckoutLabel) -> Unit {

    override fun invoke(label: CardInputContract.CheckoutLabel) =
        consumer.accept(CardStore.Intent2.ProcessNewCardLabel(label))
}
