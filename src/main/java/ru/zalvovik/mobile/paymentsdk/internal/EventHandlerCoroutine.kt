/*
 * Turns each label from the SMS-code store into one UI action: a router move to another screen, a
 * change to the fragment's back-press handling, or an error dialog. The handler holds the
 * component, whose router it uses, and the fragment, which it works on directly.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class EventHandlerCoroutine(
    private val feature: PaymentComponent,
    private val channel: SmsCodeFragment) {
    fun handle(event: SmsCodeStore.Label) =
            with(channel) {

                // This when is the value of the expression-bodied handle, so it must cover every
                // Label subtype, and a new label will not compile until a branch is added here.
                when (event) {
                    is SmsCodeStore.Label.OpenActions -> {
                        feature.router.openScreen(
                                PaymentSummaryScreen(paymentSummary = event.paymentSummary, transferMessage = event.transferMessage)
                        )
                    }
                    is SmsCodeStore.Label.CloseScreen -> feature.router.exit()
                    is SmsCodeStore.Label.OpenNewPassword -> {
                        // The arguments are positional, so their order must match the
                        // NewPasswordParams constructor: payment id, phone, SMS code, then
                        // summary. This branch goes through replaceScreen, while the others use
                        // openScreen.
                        feature.router.replaceScreen(
                                NewPasswordScreen(
                                        NewPasswordParams(
                                                event.paymentId,
                                                event.phone,
                                                event.smsCode,
                                                event.paymentSummary)))
                    }
                    is SmsCodeStore.Label.OpenStatus -> feature.router.openScreen(
                            ErrorEffect(event.statusParams)
                    )
                    is SmsCodeStore.Label.SystemBackButtonEnableChanged ->
                        setBackPressEnabled(event.isEnable)

                    is SmsCodeStore.Label.ShowBehaviorErrorDialog -> {
                        // Inside with(channel), this is the fragment, so the dialog is built on
                        // it; a new presenter is made for each event.
                        ErrorDialogPresenter(this).showError(event.behaviorError)
                    }
                }
            }
}
