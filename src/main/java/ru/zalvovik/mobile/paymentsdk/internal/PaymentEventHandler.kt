package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentEventHandler(
    private val viewModel: SupportViewModel,
    private val store: PaymentFragment2,
) {
    /**
     * Translates each support action into a router call or a direct change to the fragment;
     * nothing is sent back to the store.
     */
    suspend fun handleAction(action: SupportStore.SupportAction) {
        when (action) {
            is SupportStore.SupportAction.NavigateBack -> viewModel.appRouter.back()
            is SupportStore.SupportAction.CloseScreen -> viewModel.appRouter.closeFlow()
            is SupportStore.SupportAction.OpenSmsCode -> viewModel.appRouter.openScreen(
                SmsCodeScreen(
                    SmsCodeParams(
                        payment = BankAccountWithdraw(action.summary, action.bankAccountWithdrawal),
                        operation = action.summary.k,
                        operationResponse = action.sendMessageResponse
                    )
                )
            )
            is SupportStore.SupportAction.SystemBackButtonEnableChanged -> {
                // Toggles whether the system back button is intercepted, as the store asks.
                store.setBackPressEnabled(action.enabled)
            }
            is SupportStore.SupportAction.ShowBehaviorErrorDialog -> {
                // Errors are shown through the older fragment-based dialog path, with the fragment
                // as the result target.
                ErrorDialogPresenter(store).showError(action.behaviorError)
            }
            is SupportStore.SupportAction.OpenPhoneCallApplication -> {
                viewModel.appRouter.openScreen(DialPhoneAction(action.phoneNumber))
            }
            is SupportStore.SupportAction.ConfirmPayment -> {
                // Confirming opens the feedback link screen rather than sending a payment request
                // from here.
                viewModel.appRouter.openScreen(FeedbackLink())
            }
        }
    }
}
