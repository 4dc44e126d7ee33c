/*
 * When invoked, sends the Confirm view event to the owning cards view.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class DispatchEventAction(
    private val owner: CardsViewImpl,
) : Function0<Unit> {
    override fun invoke() {
        owner.dispatch(PaymentView.ViewEvent.Confirm)
    }
}
