/*
 * Handles card-number-changed intents for the card input store. It first validates the whole card
 * form against the new number and dispatches the number together with an error-message resource.
 * It then keeps the stored bank code in step with the number's first six digits. When exactly six
 * digits are typed and no code is held, the code is fetched from the payment API. It is cleared
 * when the number drops below six digits. Lookup failures other than an invalid BIN are logged and
 * surfaced as a dialog label.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.util.concurrent.CancellationException
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.ErrorCodeResponse

internal class OnCardNumberChangedIntentExecutor(
    private val paymentId: String,
    private val cardValidator: CardValidator,
    private val cardApiService: PaymentApi2,
    private val initParams: CardsParams,
    private val errorHandler: ErrorMapper,
    loggerFactory: LoggerFactory,
) : ActionHandler2<
        CardInputContract.CardInputIntent,
        CardInputContract.State,
        CardsStoreFactory.CardInputActionResult,
        CardInputContract.CheckoutLabel
        > {

    private val logger = loggerFactory.createLogger("OnCardNumberChangedIntentExecutor")

    override suspend fun handle(
        action: CardInputContract.CardInputIntent,
        executor: StoreExecutor<in CardInputContract.CardInputIntent, *, CardInputContract.State, CardsStoreFactory.CardInputActionResult, CardInputContract.CheckoutLabel>
    ) {
        // Only OnCardNumberChanged is handled; every other intent returns without dispatching
        // anything.
        if (action !is CardInputContract.CardInputIntent.OnCardNumberChanged) return
        val cardNumber = action.number
        val state = executor.stateProvider()
        // Expiry date and CVV validation are required only when the summary is not a lottery
        // withdrawal.
        val isBalanceRecharge = initParams.summary.isLotteryWithdraw.not()
        // With no options supplied, the expiry date check defaults to on.
        val isExpiryDateCheckNeeded = initParams.options?.checkExpirationDate ?: true
        val isAvailableToPay = CardDataValidator.isValid(
            ValidateCardData(
                cardValidator = cardValidator,
                state = state,
                number = cardNumber,
                needExpiryDateValidation = isBalanceRecharge,
                isExpiryDateCheckNeeded = isExpiryDateCheckNeeded,
                needCvvValidation = isBalanceRecharge,
                isHolderCheckNeeded = initParams.summary.cardHolderRequired
            )
        )

        // The Luhn error appears only once the number reaches a full card length, so a partly
        // typed number is not flagged while the user is still entering it.
        if (cardValidator.isCardNumberLength(cardNumber) && !cardValidator.isLuhnValid(cardNumber)) {
            executor.dispatchResult(
                CardsStoreFactory.CardInputActionResult.CardNumberChanged(
                    cardNumber = cardNumber,
                    cardNumberError = R.string.cp_card_number_error,
                    validCard = isAvailableToPay
                )
            )
        } else {
            executor.dispatchResult(
                CardsStoreFactory.CardInputActionResult.CardNumberChanged(
                    cardNumber = cardNumber,
                    cardNumberError = R.string.cp_empty,
                    validCard = isAvailableToPay
                )
            )
        }
        // The bank code is looked up by the first six digits (BIN) of the card number
        when {
            // A lookup starts only at exactly six digits with no code held, so typing a seventh
            // digit does not trigger another request.
            cardNumber.length == 6 && state.bankCode.isEmpty() -> {
                // runCatching also catches CancellationException, so the failure handler rethrows
                // it to keep coroutine cancellation working.
                runCatching {
                    loadBankCode(bin = cardNumber)?.let { bankCode ->
                        executor.dispatchResult(CardsStoreFactory.CardInputActionResult.BankCodeChanged(bankCode))
                    }
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                    logger.log(error, BankCodeErrorMessage)
                    val behaviorError = errorHandler.toErrorModel(
                        throwable = error
                    )
                    // An invalid-BIN response is only logged; any other mapped error opens a
                    // dialog.
                    if (behaviorError.errorCode != ErrorCodeResponse.INVALID_BIN) {
                        executor.dispatchLabel(
                            CardInputContract.CheckoutLabel.ShowBehaviorErrorDialog(
                                behaviorError = behaviorError
                            )
                        )
                    }
                }
            }

            // Deleting back below six digits clears the held code, so the BIN is looked up again
            // when six digits return.
            cardNumber.length < 6 && state.bankCode.isNotEmpty() -> {
                executor.dispatchResult(CardsStoreFactory.CardInputActionResult.BankCodeChanged(""))
            }
        }
    }

    private suspend fun loadBankCode(bin: String): String? {
        // The BIN is sent as an Int, so a non-numeric string throws NumberFormatException, which
        // the caller's runCatching handles. A response without data yields null, and nothing is
        // dispatched.
        return cardApiService.getBinInfo(
            paymentId = paymentId,
            binPath = bin.toInt()
        ).responseData?.bankCode
    }

    // Builds the log message lazily for logger.log.
    private object BankCodeErrorMessage : () -> String {
        override fun invoke(): String {
            return "Failed to handle to load bank code"
        }
    }
}
