/*
 * Binds SbpRefillSelectPocketViewModel's onPaymentInfoClick as a zero-argument Kotlin function, so
 * that calling invoke logs the name and opens payment info through the receiver view model's
 * router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlin.jvm.internal.FunctionReferenceImpl

private const val PaymentInfoClickName = "onPaymentInfoClick"
internal class PaymentInfoClickFunctionReference(
    receiver: Any?,
) :
    FunctionReferenceImpl(
        0,
        receiver,
        SbpRefillSelectPocketViewModel::class.java,
        PaymentInfoClickName,
        "onPaymentInfoClick()V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        // The receiver must be an SbpRefillSelectPocketViewModel, or this cast throws
        // ClassCastException.
        val viewModel = this.receiver as SbpRefillSelectPocketViewModel
        viewModel.apply {
            logger.logDebug { PaymentInfoClickName }
            openPaymentInfo(null, 1, null, appRouter)
        }
    }
}
