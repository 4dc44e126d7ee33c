/*
 * Turns labels from BankAccountInfoStore into effects. Navigation labels go through the view
 * model's router. Back-press and error-dialog labels act directly on the fragment passed in as
 * store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentEventHandler(
    private val viewModel: StorePresenter,
    private val store: BankAccountInfoFragment,
) {
    /**
     * Runs on the caller's coroutine; each branch is one router call or one fragment call.
     */
    suspend fun handleAction(action: BankAccountInfoStore.Label) {
        // For OpenSmsCode, the summary and withdrawal become a BankAccountWithdraw case, and a
        // null phone becomes an empty string.
        when (action) {
            is BankAccountInfoStore.Label.NavigateBack -> viewModel.router.back()
            is BankAccountInfoStore.Label.CloseScreen -> viewModel.router.exit()
            is BankAccountInfoStore.Label.OpenSmsCode -> viewModel.router.openScreen(
                SplashScreenFactory(
                    SmsCodeParams(
                        case = PaymentOperation.BankAccountWithdraw(action.summary, action.bankAccountWithdrawal),
                        phone = action.summary.phone.orEmpty(),
                        sendMessageResponse = action.sendMessageResponse
                    )
                )
            )
            is BankAccountInfoStore.Label.SystemBackButtonEnableChanged -> {
                store.setBackPressEnabled(action.enabled)
            }
            is BankAccountInfoStore.Label.ShowBehaviorErrorDialog -> {
                // A new presenter is made for each label and targets this fragment, so the dialog
                // result returns to it.
                ErrorDialogPresenter(store).showError(action.behaviorError)
            }
            is BankAccountInfoStore.Label.OpenPhoneCallApplication -> {
                // Dialling goes through the router as a screen, like the other navigation labels.
                viewModel.router.openScreen(DialPhoneAction(action.phoneNumber))
            }
            is BankAccountInfoStore.Label.ConfirmPayment -> {
                viewModel.router.openScreen(FeedbackLink())
            }
        }
    }
}
