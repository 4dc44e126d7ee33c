/*
 * Handles the contact-us intent of the bank account info store: it reads the support phone from
 * the current state, logs a dial message with it, then emits a label asking the UI to open the
 * phone app with that number; every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class AnalyticsAction(
    loggerFactory: LoggerFactory,
) : ActionHandler2<BankAccountInfoStore.Intent, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label> {

    private val logger = loggerFactory.createLogger("OnSupportPhoneClickedExecutor")

    override suspend fun handle(
        intent: BankAccountInfoStore.Intent,
        context: StoreExecutor<in BankAccountInfoStore.Intent, *, BankAccountInfoStore.PaymentState, BankAccountInfoFactory.Result, BankAccountInfoStore.Label>,
    ) {
        when (intent) {
            is BankAccountInfoStore.Intent.ContactUsClicked -> {
                val state = context.stateProvider()
                val supportPhone = state.supportPhone
                logger.log(log = SupportPhoneDialMessage(supportPhone))
                context.dispatchLabel(BankAccountInfoStore.Label.OpenPhoneCallApplication(supportPhone))
            }
            else -> {}
        }
    }
}
