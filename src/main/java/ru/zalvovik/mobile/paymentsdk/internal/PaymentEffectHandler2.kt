package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.PhoneInputStore.QiwiWalletLabel

/**
 * Routes store labels to screen actions: navigation goes through the actor's router, while
 * back-button state and error dialogs go through the fragment.
 */
internal class PaymentEffectHandler2(private val actor: SignInComponent, private val navigator: QiwiFragment) {

    /**
     * The when covers every label subtype, so a new label must get a branch here or this stops
     * compiling.
     */
    suspend operator fun invoke(event: QiwiWalletLabel) {
        when (event) {
            is QiwiWalletLabel.NavigateToBack -> navigateToBack()
            is QiwiWalletLabel.NavigateToSuccess -> navigateToSuccess()
            is QiwiWalletLabel.OpenAnnouncement -> openAnnouncement(url = event.url)
            is QiwiWalletLabel.OpenActions -> openActions(screenUrl = event.url)
            is QiwiWalletLabel.SystemBackButtonEnableChanged -> setSystemBackButtonEnabled(isEnabled = event.isEnabled)
            is QiwiWalletLabel.ShowBehaviorErrorDialog -> showErrorDialog(error = event.error)
            is QiwiWalletLabel.OpenSmsCode -> openSmsCode(event = event)
        }
    }

    private fun navigateToBack() {
        actor.router.exit()
    }

    private fun navigateToSuccess() {
        actor.router.navigateToSuccess()
    }

    private fun openAnnouncement(url: String) {
        actor.router.navigate(NavigateToScreenCommand(url = url))
    }

    private fun openActions(screenUrl: String) {
        actor.router.navigate(command = PaymentWebFragmentFactory(screenUrl = screenUrl))
    }

    /**
     * The SMS screen receives a withdraw operation built from the label fields plus the already
     * received message response, so no second send happens here.
     */
    private fun openSmsCode(event: QiwiWalletLabel.OpenSmsCode) {
        actor.router.navigate(command = SplashScreenFactory(smsCodeParams = SmsCodeParams(
                paymentOperation = PaymentOperation.WebWalletsWithdraw(event.paymentSummary, event.phoneNumber, event.qiwiWalletAcquiringId, event.incomingAmount),
                paymentSummary = event.paymentSummary.summaryText,
                smsCodeServiceApi = event.sendMessageResponse
        )))
    }

    /**
     * Only toggles whether the system back button is active; it does not navigate.
     */
    private fun setSystemBackButtonEnabled(isEnabled: Boolean) {
        navigator.send(isEnabled = isEnabled)
    }

    /**
     * A new presenter is created per error, bound to the current fragment.
     */
    private fun showErrorDialog(error: ViewError) {
        ErrorDialogPresenter(fragment = navigator).showError(error = error)
    }
}
