/*
 * Click action that logs the bank-select click, then navigates to the SBP refill screen built from
 * the view model's payment summary and announcements.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankSelectClickReference(private val receiver: SbpRefillSelectPocketViewModel) :
    Function0<Unit> {
    override operator fun invoke() {
        receiver.logger.logDebug(log = OnSelectBankClickLabel)
        receiver.appRouter.navigateTo(
            SbpRefillFragmentFactory(
            SbpRefillParams(receiver.paymentSummary, receiver.announcements, false)
        )
        )
    }
}
