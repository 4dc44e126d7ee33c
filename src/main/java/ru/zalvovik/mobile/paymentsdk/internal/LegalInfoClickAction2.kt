/*
 * On invoke, logs LegalInfoClickAction through the view model's logger, then dispatches through
 * its app router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LegalInfoClickAction2(
    private val receiver: MobileWithdrawalViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.logger.log(log = LegalInfoClickAction)
        ActionHelper.dispatchAction(receiver.appRouter)
    }
}
