/*
 * On a retry click, logs the retry event and then closes the screen, passing the view model's
 * pockets back as the result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class RetryClickLambda(
    private val owner: RetryScreenFragment,
) : () -> Unit {

    override operator fun invoke() {
        with(owner.viewModel) {
            analyticsTracker.logEvent(event = RetryClickName)
            userNavigator.closeWithResult(RetryResult(params.pockets))
        }
    }
}
