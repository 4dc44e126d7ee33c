package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.SavedCardRequest

/** Резолв платежа для сохраненной карты */
internal class SavedCardPaymentExecutor(
    private val paymentId: String,
    private val cardApiService: PaymentApi,
    private val masterpassFingerprintProvider: MasterpassFingerprintProvider,
    private val dradadexWrapper: DradadexWrapper,
) {
    /**
     * Вызывает методы выполнения платежа с сохраненной карты
     *
     * @param paymentId идентификатор платежа, передаваемый в запросе
     * @param params параметры платежа, необходимые для вывода средств сохраненной карта
     * @param executor обработчик обработки дейстий
     */
    suspend fun execute(
        paymentId: String,
        params: PaymentOperation.SavedCardWithdraw,
        executor: StoreExecutor<
            in SmsCodeStore.Intent,
            Nothing,
            SmsCodeState,
            SmsCodeComponent.Result,
            SmsCodeStore.Label>
    ) {
        // A Masterpass fingerprint is requested only when the operation enables it; otherwise a
        // null token is sent.
        val masterpassToken = if (params.isMasterpassEnabled) masterpassFingerprintProvider.provide() else null
        val dradadexTid = dradadexWrapper.getTID()
        // A CVV token and iframe width are never sent for a saved card.
        val request = SavedCardRequest(
            paymentType = params.channel,
            pocketId = params.pocketCode,
            cvvToken = null,
            acsIFrameWidth = null,
            paymentId = paymentId,
            dradadexTid = dradadexTid,
        )

        // The paymentId argument goes in the request body, while the path uses the id given to the
        // constructor.
        cardApiService
            .payWithSavedCard(
                masterpassToken,
                this.paymentId,
                request,
            )
            .also {
                // Actions open only after payWithSavedCard returns; if it throws, the exception
                // goes to the caller and no label is published.
                executor.publish(
                    SmsCodeStore.Label.OpenActions(
                        paymentSummary = params.paymentSummary,
                        processingInfo = null
                    )
                )
            }
    }
}
