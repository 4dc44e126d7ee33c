package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.WalletStoreFactory.WalletResult

/**
 * Opens the announcements of the wallet screen's payment; the wallet store's other intents are
 * handled elsewhere.
 */
internal class WalletParamsExecutor(private val walletParams: PocketScenario) :
    ActionHandler2<PaymentStore2.Intent2, PaymentStore2.State, WalletResult, PaymentStore2.Label> {
    override suspend fun handle(
        intent: PaymentStore2.Intent2,
        executor: StoreExecutor<in PaymentStore2.Intent2, *, PaymentStore2.State, WalletResult, PaymentStore2.Label>,
    ) {
        if (intent is PaymentStore2.Intent2.Load) {
            // No label is sent when there are no announcements.
            walletParams.paymentScenarioInfo.announcementsResponse?.joinAnnouncementTexts()?.let {
                executor.dispatchLabel(PaymentStore2.Label.OpenAnnouncement(it))
            }
        }
    }
}
