/*
 * Navigates to payment screens, and finishes by navigating to a holder carrying the result.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentRouter2 : ScreenNavigator() {
    fun openScreen(screen: PaymentSdkMarker) = navigate(screen)

    fun finishWithResult(result: ZalvovikPaymentSdkContract.Result) = navigate(PaymentResultHolder(result))
}
