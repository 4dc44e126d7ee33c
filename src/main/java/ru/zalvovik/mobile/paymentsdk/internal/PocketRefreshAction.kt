/*
 * Opens a message screen with the message from the fragment's view model state, looking up the
 * view model on each call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PocketRefreshAction(private val fragment: SelectBankForSbpWithdrawFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.requireViewModel()
        val viewState = presenter.getState()
        presenter.appRouter.openScreen(
            MessageFragmentFactory(viewState.message)
        )
    }
}
