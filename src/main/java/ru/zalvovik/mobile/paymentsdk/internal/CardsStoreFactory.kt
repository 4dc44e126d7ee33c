/*
 * Builds the card input store on MVIKotlin: create passes a starting state, the executor factory
 * and PaymentStateReducer to the injected StoreFactory. The executor factory wraps the injected
 * set of card action handlers, so intents reach those handlers, which dispatch
 * CardInputActionResult values that the reducer folds into CardInputContract.State. The starting
 * state comes from the state keeper when one was kept under this store's key, else from the
 * payment summary in the init parameters.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal class CardsStoreFactory(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val cardsExecutors: Set<@JvmSuppressWildcards ActionHandler2<CardInputContract.CardInputIntent, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>>,
    private val initParams: CardsParams,
    loggerFactory: LoggerFactory,
) {
    private val logger = loggerFactory.createLogger("NewCardStoreFactory")

    /**
     * Each invocation builds a new CheckoutStoreFactory sharing the same dispatchers, handler set
     * and logger.
     */
    val executorsFactory = {
        CheckoutStoreFactory(
            dispatchers,
            cardsExecutors,
            logger,
        )
    }

    fun create(): Store<CardInputContract.CardInputIntent, CardInputContract.State, CardInputContract.CheckoutLabel> = storeFactory.create(
        name = "CardsStore",
        initialState = createState(),
        executorFactory = executorsFactory,
        reducer = PaymentStateReducer,
    )

    // Restores the kept state, otherwise builds an empty card form.
    fun createState(): CardInputContract.State {
        val paymentSummary = initParams.summary
        // A kept state wins over any summary values. In a fresh state the flags built from
        // isLotteryWithdraw are all false for a lottery withdrawal and true otherwise, one flag is
        // true only for a refill, every error starts as cp_empty, and the action text is cp_pay
        // for a refill and cp_withdraw for any other method.
        return stateKeeper.getParcelable<CardInputContract.State>(NEW_CARDS_STATE) ?: CardInputContract.State(
            "",
            "",
            !paymentSummary.isLotteryWithdraw,
            "",
            "",
            !paymentSummary.isLotteryWithdraw,
            "",
            "",
            paymentSummary.paymentMethod == PaymentMethodResponse.REFILL,
            !paymentSummary.isLotteryWithdraw,
            !paymentSummary.isLotteryWithdraw,
            R.string.cp_empty,
            R.string.cp_empty,
            R.string.cp_empty,
            R.string.cp_empty,
            if (paymentSummary.paymentMethod == PaymentMethodResponse.REFILL) {
                R.string.cp_pay
            } else {
                R.string.cp_withdraw
            },
            false,
            false,
            false,
            R.string.cp_payment_processing_payment,
        )
    }

    /**
     * Results the handlers dispatch and the reducer applies; the card field Changed variants carry
     * the new value with a validCard flag, while the Error variants carry only a string resource
     * to show.
     */
    sealed class CardInputActionResult {

        object Idle : CardInputActionResult()

        data class LoadingChanged(val loading: Boolean = false, val processText: Int = 0) : CardInputActionResult()

        data class ProcessViewVisibilityChanged(
            val isProcessViewVisible: Boolean,
            @StringRes val processViewTitle: Int
        ) : CardInputActionResult()

        data class CardNumberChanged(val cardNumber: String, val cardNumberError: Int, val validCard: Boolean) :
            CardInputActionResult()

        data class CardNumberError(@StringRes val errorId: Int) : CardInputActionResult()

        data class CardExpiryDateChanged(val month: String, val year: String, val error: Int, val validCard: Boolean) :
            CardInputActionResult()

        data class CardExpiryDateError(@StringRes val errorId: Int) : CardInputActionResult()

        data class CardHolderChanged(val name: String, val validCard: Boolean) : CardInputActionResult()

        data class CardHolderError(@StringRes val errorId: Int) : CardInputActionResult()

        data class CardCvvError(@StringRes val errorId: Int) : CardInputActionResult()

        data class CardCvvChanged(val cvv: String, val validCard: Boolean) : CardInputActionResult()

        data class SaveCardChecked(val checked: Boolean) : CardInputActionResult()

        data class UpdateCardInfo(
            val cardNumber: String,
            val cardNumberError: Int,
            val validCard: Boolean,
        ) : CardInputActionResult()

        data class BankCodeChanged(val bankCode: String) : CardInputActionResult()
    }

    private companion object {
        /**
         * Key under which the state keeper holds this store's state; createState reads it back.
         */
        const val NEW_CARDS_STATE: String = "new_cards_state"
    }
}
