package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Обработчик, открывающий объявление, если оно есть.
 *
 * @property initParams Данные со сведениями о платеже.
 */
internal class AnnouncementsLoader(
    private val initParams: PaymentPockets,
) : ActionHandler2<
        AnnouncementsStore.ExchangeAction,
        AnnouncementsStore.AnnouncementsState,
        QiwiStoreFactory.WalletStoreResult,
        AnnouncementsStore.ExchangeLabel> {

    override suspend fun handle(
        intent: AnnouncementsStore.ExchangeAction,
        executor: StoreExecutor<in AnnouncementsStore.ExchangeAction, *, AnnouncementsStore.AnnouncementsState, QiwiStoreFactory.WalletStoreResult, AnnouncementsStore.ExchangeLabel>,
    ) {
        // Only Init is handled. Every other intent is ignored here.
        when (intent) {
            is AnnouncementsStore.ExchangeAction.Init -> {
                // When there is no announcements response, or joining gives null, no label is sent
                // and nothing opens.
                val announcements = initParams.announcementsResponse?.joinAnnouncementTexts()
                if (announcements != null) {
                    // Sent as a one-time label, so the announcement opens once for each Init and
                    // is not kept in state.
                    executor.dispatchLabel(AnnouncementsStore.ExchangeLabel.OpenAnnouncement(announcements))
                }
            }
            else -> Unit
        }
    }
}
