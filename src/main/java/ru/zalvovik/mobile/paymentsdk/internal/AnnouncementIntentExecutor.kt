package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Handles only ShowAnnouncementIntent and ignores every other intent.
 */
internal class AnnouncementIntentExecutor(
    private val initParams: YmParams
) : ActionHandler2<
    PaymentContract.Intent,
    PaymentContract.State,
    PaymentReducer.Action,
    PaymentContract.Effect
    > {
    override suspend fun handle(
        intent: PaymentContract.Intent,
        executorContext: StoreExecutor<in PaymentContract.Intent, *, PaymentContract.State, PaymentReducer.Action, PaymentContract.Effect>
    ) {
        when (intent) {
            is PaymentContract.Intent.ShowAnnouncementIntent -> {
                // Nothing is dispatched when the response is absent or joining yields null, so the
                // announcement screen opens only when there is text to show.
                initParams.announcementsResponse?.joinAnnouncementTexts()?.let { joinedText ->
                    executorContext.dispatchLabel(
                        PaymentContract.Effect.OpenAnnouncementEffect(
                            joinedText
                        )
                    )
                }
            }
            else -> Unit
        }
    }
}
