package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Opens the payment details (the legal info screen) of the simple case, as the status screens'
 * "payment details" action does.
 */
internal object ActionHelper {

    fun dispatchAction(paymentSdkApi: PaymentRouter2) {
        paymentSdkApi.openScreen(CaseFragmentFactory(PaymentStatus.Simple(null)))
    }
}
