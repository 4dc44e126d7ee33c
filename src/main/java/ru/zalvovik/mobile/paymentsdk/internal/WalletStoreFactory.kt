/*
 * Assembles what an MVIKotlin wallet payment store needs: the handler sets, a factory lambda for
 * the store, a reducer and the starting state. The reducer applies WalletResult values to
 * PaymentStore2.State. createInitialState builds the first state from the payment scenario unless
 * a saved one exists.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal class WalletStoreFactory(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val walletParams: PocketScenario,
    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<PaymentStore2.Intent2, PaymentStore2.State, WalletResult, PaymentStore2.Label>>,
    private val actionDelegates: Set<@JvmSuppressWildcards ActionHandler<PaymentStore2.Action2, PaymentStore2.State, WalletResult, PaymentStore2.Label>>,
    loggerFactory: LoggerFactory
) {
    private val logger = loggerFactory.createLogger("WalletStoreFactory")

    /**
     * Builds a new BankListStore on each call, sharing the same handler sets and logger.
     */
    val storeCreator: () -> BankListStore =
        { BankListStore(dispatchers, intentDelegates, actionDelegates, logger) }


    sealed class WalletResult {
        data class LoadingChanged(val isLoading: Boolean, @StringRes val processText: Int) : WalletResult()
        data class BalanceAfterProcess(val balanceAfterProcess: Amount) : WalletResult()
    }

    class WalletReducer : Reducer<PaymentStore2.State, WalletResult> {
        /**
         * LoadingChanged updates the loading flag and the process text together.
         * BalanceAfterProcess fills balanceAfterProcess, which starts as null.
         */
        override fun PaymentStore2.State.reduce(result: WalletResult): PaymentStore2.State = when (result) {
            is WalletResult.BalanceAfterProcess ->
                copy(balanceAfterProcess = result.balanceAfterProcess)

            is WalletResult.LoadingChanged ->
                copy(isLoading = result.isLoading, processText = result.processText)
        }
    }


    val reducer = WalletReducer()


    fun createInitialState(): PaymentStore2.State {
        val paymentSummary = walletParams.paymentScenarioInfo.paymentSummary
        // The title is chosen by the ordinal of the payment method: 0 gives the payment title, 1
        // gives the withdraw title, and any other ordinal throws.
        val titleRes = when (paymentSummary.paymentMethod.ordinal) {
            0 -> R.string.cp_title_payment
            1 -> R.string.cp_title_withdraw
            else -> throw NoWhenBranchMatchedException()
        }

        val amount = Amount(paymentSummary.amount)
        // A missing commission stays null. A missing phone below becomes an empty string, and null
        // or empty announcement text means there are no announcements.
        val commission = paymentSummary.commission?.let { Amount(it) }
        val announcementsText = walletParams.paymentScenarioInfo.announcementsResponse?.joinAnnouncementTexts()
        val hasAnnouncements = !announcementsText.isNullOrEmpty()

        val phoneNumber = paymentSummary.phone.orEmpty()
        val isRefill = paymentSummary.paymentMethod == PaymentMethodResponse.REFILL

        // The process button text resource comes from the scenario's actionTitleRes, not from the
        // payment method chosen above.
        val processText = walletParams.actionTitleRes()

        val initialState: PaymentStore2.State = PaymentStore2.State(
            navIcon = R.drawable.cp_ic_arrow_back,
            title = titleRes,
            paymentInfo = PaymentInfoViewState.create(paymentSummary),
            amount = amount,
            commission = commission,
            hasAnnouncements = hasAnnouncements,
            phoneNumber = phoneNumber,
            isRefill = isRefill,
            balanceAfterProcess = null,
            isLoading = false,
            processText = processText
        )

        // A state saved under wallet_state takes precedence over the fresh one. The fresh state is
        // built first, though, so an unsupported payment method ordinal throws even when a saved
        // state exists.
        return stateKeeper.getParcelable<PaymentStore2.State>("wallet_state") ?: initialState
    }
}
