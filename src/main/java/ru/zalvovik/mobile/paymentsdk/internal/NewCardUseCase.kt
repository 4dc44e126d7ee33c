/*
 * Pays for a withdrawal with a newly entered card once the SMS code is known, then tells the SMS
 * code store to open the actions screen with the withdrawal's payment summary.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.cards.data.NewCardRequest

internal class NewCardUseCase(
    private val paymentId: String,
    private val cardApiService: PaymentApi2,
    private val dradadexWrapper: DradadexWrapper
) {

    suspend fun addCard(
        smsCode: String,
        withdraw: PaymentOperation.NewCardWithdraw,
        executor: StoreExecutor<in SmsCodeStore.Intent, *, SmsCodeStore.State, SmsCodeComponent.Result, SmsCodeStore.Label>
    ) {
        val channel = withdraw.channel
        // Card fields are copied from the withdraw operation; rememberPocket is always false here,
        // and a fresh dradadex token is fetched for each request.
        val cardRequest = NewCardRequest(
            channel = channel,
            number = withdraw.cardNumber,
            cvv = withdraw.cvv,
            cardHolderName = withdraw.cardHolderName,
            expirationMonth = withdraw.expirationMonth,
            expirationYear = withdraw.expirationYear,
            rememberPocket = false,
            dradadexTid = dradadexWrapper.fetchToken(),
            smsCode = smsCode
        )

        // The response is not read; if this call throws, the exception leaves addCard and no label
        // is dispatched.
        cardApiService.payWithNewCard(paymentId = paymentId, cardRequest)
        executor.dispatchLabel(SmsCodeStore.Label.OpenActions(withdraw.paymentSummary, null))
    }
}
