package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Turns each payment summary label into a navigation step or a UI effect on the hosting fragment.
 */
internal class ActionProcessor(
    private val executor: PaymentSummaryViewModel,
    private val navigator: YmFragment,
) {
    fun process(action: PaymentSummaryStore.Label) {
        // The when is a statement, so a new Label subtype that gets no branch here is silently
        // ignored.
        when (action) {
            is PaymentSummaryStore.Label.OpenMain -> {
                executor.router.goBack()
            }
            is PaymentSummaryStore.Label.OpenPaymentResult -> {
                ActionHelper.dispatchAction(executor.router)
            }
            is PaymentSummaryStore.Label.OpenAnnouncement -> {
                executor.router.navigate(NavigateToScreenCommand(action.announcement))
            }
            is PaymentSummaryStore.Label.OpenActions -> {
                executor.router.navigate(PaymentSummaryScreen(action.paymentSummary))
            }
            is PaymentSummaryStore.Label.OpenSmsCode -> {
                // The SMS step wraps the withdrawal details in a single operation, so the SMS
                // screen carries the pocket code, name and remember flag forward.
                val operation = PaymentOperation.WebWalletsWithdraw(action.summary, action.pocketCode, action.pocketName, action.rememberPocket)
                executor.router.navigate(
                    SplashScreenFactory(
                        SmsCodeParams(
                            operation = operation,
                            target = action.summary.target,
                            sendMessageResponse = action.sendMessageResponse
                        )
                    )
                )
            }
            is PaymentSummaryStore.Label.SystemBackButtonEnableChanged -> {
                // Back presses are switched on or off on the fragment, not on the router.
                navigator.setBackPressEnabled(action.enabled)
            }
            is PaymentSummaryStore.Label.ShowBehaviorErrorDialog -> {
                // A new presenter is created for each error shown.
                ErrorDialogPresenter(navigator).showError(action.behaviorError)
            }
        }
    }
}
