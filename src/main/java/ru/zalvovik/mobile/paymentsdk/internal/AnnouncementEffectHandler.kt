/*
 * Reacts to a back click on the payment details screen by emitting a label that opens the
 * announcement text taken from the initial bank account parameters; every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class AnnouncementEffectHandler(
    private val initParams: BankAccountParams
): ActionHandler2<PaymentDetailsStore.Intent, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label> {
    override suspend fun handle(
        intent: PaymentDetailsStore.Intent,
        executor: StoreExecutor<in PaymentDetailsStore.Intent, *, PaymentDetailsStore.State, BankAccountStoreFactory.Intent, PaymentDetailsStore.Label>
    ) {
        when(intent) {
            is PaymentDetailsStore.Intent.OnBackClick -> {
                // Null when the params hold no announcements response or the join itself returns
                // null; then no label is emitted.
                val announcementText = initParams.announcementsResponse?.joinAnnouncementTexts()
                if (announcementText != null) {
                    executor.dispatchLabel(PaymentDetailsStore.Label.OpenAnnouncement(announcementText))
                }
            }
            else -> {}
        }
    }

}
