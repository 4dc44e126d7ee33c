/*
 * Turns each label emitted by the announcements store into one navigation or UI action. Invoke is
 * the single entry point, and each label type goes to one private handler. Most handlers call the
 * router held by actor to exit, go back or open a screen. Back-press toggling and error dialogs go
 * through the fragment passed as navigator. The handler keeps no state of its own, so labels can
 * arrive in any order.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class PaymentEffectHandler2(private val actor: SignInComponent, private val navigator: QiwiFragment) {

    suspend operator fun invoke(event: AnnouncementsStore.ExchangeLabel) {
        when (event) {
            is AnnouncementsStore.ExchangeLabel.CloseScreen -> navigateToBack()
            is AnnouncementsStore.ExchangeLabel.Dismiss -> navigateToSuccess()
            is AnnouncementsStore.ExchangeLabel.OpenAnnouncement -> openAnnouncement(url = event.announcement)
            is AnnouncementsStore.ExchangeLabel.OpenActions -> openActions(paymentSummary = event.paymentSummary)
            is AnnouncementsStore.ExchangeLabel.SystemBackButtonEnableChanged -> setSystemBackButtonEnabled(isEnabled = event.isEnable)
            is AnnouncementsStore.ExchangeLabel.ShowBehaviorErrorDialog -> showErrorDialog(error = event.behaviorError)
            is AnnouncementsStore.ExchangeLabel.OpenSmsCode -> openSmsCode(event = event)
        }
    }

    private fun navigateToBack() {
        actor.router.exit()
    }

    private fun navigateToSuccess() {
        actor.router.back()
    }

    private fun openAnnouncement(url: String) {
        actor.router.openScreen(AnnouncementDialogItem(url))
    }

    private fun openActions(paymentSummary: PaymentSummary) {
        actor.router.openScreen(PaymentSummaryScreen(paymentSummary))
    }

    private fun openSmsCode(event: AnnouncementsStore.ExchangeLabel.OpenSmsCode) {
        // Packs the label's summary, pocket code, pocket name and remember flag into a web-wallet
        // withdrawal operation for the SMS-code screen. A missing phone in the summary becomes an
        // empty string.
        actor.router.openScreen(SplashScreenFactory(params = SmsCodeParams(
                case = PaymentOperation.WebWalletsWithdraw(event.summary, event.pocketCode, event.pocketName, event.rememberPocket),
                phone = event.summary.phone.orEmpty(),
                sendMessageResponse = event.sendMessageResponse
        )))
    }

    private fun setSystemBackButtonEnabled(isEnabled: Boolean) {
        navigator.setBackPressEnabled(isEnable = isEnabled)
    }

    private fun showErrorDialog(error: BehaviorError) {
        // A new presenter is created for every error, bound to the same fragment that handles
        // back-press toggling.
        ErrorDialogPresenter(fragment = navigator).showError(behaviorError = error)
    }
}
