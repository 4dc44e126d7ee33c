package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.SavedCardRequest

/** Резолв платежа для сохраненной карты */
internal class SavedCardPaymentExecutor(
    private val paymentId: String,
    private val cardApiService: PaymentApi2,
    private val masterpassFingerprintProvider: NamedItem,
    private val dradadexWrapper: DradadexWrapper,
) {
    /**
     * Вызывает методы выполнения платежа с сохраненной карты
     *
     * @param smsCode код из смс, передаваемый в запросе
     * @param params параметры платежа, необходимые для вывода средств сохраненной карта
     * @param executor обработчик обработки дейстий
     */
    suspend fun execute(
        smsCode: String,
        params: PaymentOperation.SavedCardWithdraw,
        executor: StoreExecutor<
            in SmsCodeStore.Intent,
            *,
            SmsCodeStore.State,
            SmsCodeComponent.Result,
            SmsCodeStore.Label>
    ) {
        // A Masterpass fingerprint is requested only when the operation enables it; otherwise a
        // null token is sent.
        val masterpassToken = if (params.isMasterpassEnabled) masterpassFingerprintProvider.getLabel() else null
        val dradadexTid = dradadexWrapper.fetchToken()
        // A Masterpass token and a CVV are never sent in the body for a saved card.
        val request = SavedCardRequest(
            channel = params.channel,
            pocketCode = params.pocketCode,
            masterpassToken = null,
            cvv = null,
            smsCode = smsCode,
            dradadexTid = dradadexTid,
        )

        // The SMS code goes in the request body, while the path uses the id given to the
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
                executor.dispatchLabel(
                    SmsCodeStore.Label.OpenActions(
                        paymentSummary = params.paymentSummary,
                        transferMessage = null
                    )
                )
            }
    }
}
