/*
 * Turns a retry click into an effect that opens the announcement: on OnRetryClicked it joins the
 * announcement texts from the init params and dispatches them as an OpenAnnouncement label, while
 * every other intent is ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class AnnouncementIntentExecutor(
    private val initParams: YmParams
) : ActionHandler2<
    AnnouncementContract.AnnouncementContractIntent,
    AnnouncementContract.State,
    YmStoreFactory.YmResult,
    AnnouncementContract.AnnouncementContractEffect
    > {
    override suspend fun handle(
        intent: AnnouncementContract.AnnouncementContractIntent,
        executorContext: StoreExecutor<in AnnouncementContract.AnnouncementContractIntent, *, AnnouncementContract.State, YmStoreFactory.YmResult, AnnouncementContract.AnnouncementContractEffect>
    ) {
        when (intent) {
            is AnnouncementContract.AnnouncementContractIntent.OnRetryClicked -> {
                // When the init params hold no announcements response, the safe-call chain stops
                // and no label is dispatched at all.
                initParams.announcementsResponse?.joinAnnouncementTexts()?.let { joinedText ->
                    executorContext.dispatchLabel(
                        AnnouncementContract.AnnouncementContractEffect.OpenAnnouncement(
                            joinedText
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
