/*
 * Handles expiry-date edits in the card input store. It revalidates the card form with the new
 * month and year, then dispatches a single CardExpiryDateChanged result carrying that validity
 * flag and either an expiry error or the empty string resource. Intents other than
 * OnCardExpiryDateChanged return without dispatching anything.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardInputContract.CardInputIntent
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

internal class CardExpiryValidationHandler(
    private val initParams: CardsParams,
    private val cardValidator: CardValidator
) : ActionHandler2<CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel> {

    override suspend fun handle(
        action: CardInputIntent,
        executor: StoreExecutor<in CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>
    ) {
        if (action !is CardInputIntent.OnCardExpiryDateChanged) return
        // Expiry checking defaults to on when options are absent or the flag is null.
        val isExpirationDateCheckNeeded = initParams.options?.checkExpirationDate ?: true
        val month = action.month
        val year = action.year

        val state = executor.stateProvider()

        // Overall validity is computed from the current state together with the new month and
        // year, and the same flag is dispatched on both branches below.
        val isDataValid = CardDataValidator.isValid(
            ValidateCardData(
                cardValidator = cardValidator,
                state = state,
                // при выводе в лотерею проверка срока действия отключена
                needExpiryDateValidation = !initParams.summary.isLotteryWithdraw,
                // конфигурируемое правило
                isExpiryDateCheckNeeded = isExpirationDateCheckNeeded,
                expiryMonth = month,
                expiryYear = year,
                // при выводе в лотерею проверка CVV отключена
                needCvvValidation = !initParams.summary.isLotteryWithdraw,
                isHolderCheckNeeded = initParams.summary.cardHolderRequired,
            )
        )

        if (isExpirationDateCheckNeeded) {
            // The error appears only once four characters are entered in total. For example, month
            // "12" with year "2" sums to 3, so no error shows while typing; "12" with "24" reaches
            // 4 and is checked.
            if (month.length + year.length == 4 &&
                !cardValidator.isExpiryValid(month, year, isExpirationDateCheckNeeded)
            ) {
                executor.dispatchResult(
                    CardInputActionResult.CardExpiryDateChanged(
                        month = month,
                        year = year,
                        error = R.string.cp_card_expiry_date_error,
                        validCard = isDataValid
                    )
                )
                // Returning here keeps the error-free result below from also being dispatched.
                return
            }
        }
        // Reached when checking is off, the date is incomplete or the date passed; cp_empty clears
        // any earlier expiry error.
        executor.dispatchResult(
            CardInputActionResult.CardExpiryDateChanged(
                month = month,
                year = year,
                error = R.string.cp_empty,
                validCard = isDataValid
            )
        )
    }
}
