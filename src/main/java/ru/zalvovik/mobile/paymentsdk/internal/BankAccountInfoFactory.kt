/*
 * Gathers what an MVIKotlin store for the bank-account withdrawal screen needs: the store factory,
 * a reducer, a provider of StoreWithHandlers built from the intent delegates, and an initial
 * PaymentState. The companion accessors expose these parts, including the private reducer, to
 * outside callers. initialState first tries to restore a state saved under
 * "bank_account_info_state" and only builds one from initParams when none is found. The single
 * Result type, LoadingChanged, updates the loading flag and the process text together.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.BankAccountInfoStore.Intent
import ru.zalvovik.mobile.paymentsdk.internal.BankAccountInfoStore.Label
import ru.zalvovik.mobile.paymentsdk.internal.BankAccountInfoStore.PaymentState

internal class BankAccountInfoFactory(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    val dispatchers: DispatcherProvider,
    val initParams: BankAccountInfoParams,
    val intentDelegates: Set<ActionHandler2<Intent, PaymentState, Result, Label>>,
    loggerFactory: LoggerFactory,
) {

    private val logger: TaggedLogger = loggerFactory.createLogger("BankAccountInfoFactory")

    /**
     * Each call creates a new StoreWithHandlers, but every instance shares the same dispatchers,
     * delegates and logger.
     */
    val storeProvider: () -> StoreWithHandlers = {
        StoreWithHandlers(
            dispatchers,
            intentDelegates,
            logger,
        )
    }

    private val reducer: Reducer<PaymentState, Result> = object : Reducer<PaymentState, Result> {
        // Because Result is sealed, this when must cover every subclass, so adding a result means
        // adding a branch here.
        override fun PaymentState.reduce(result: Result): PaymentState = when (result) {
            is Result.LoadingChanged -> copy(
                loading = result.loading,
                processText = result.processText
            )
        }
    }

    companion object {
        fun initialState(bankAccountInfoFactory: BankAccountInfoFactory): PaymentState {
            return bankAccountInfoFactory.stateKeeper.getParcelable<PaymentState>(
                "bank_account_info_state"
            ) ?: bankAccountInfoFactory.run {
                // A fresh state starts not loading, with cp_withdraw as its process text. In
                // supportPhone, a missing announcements object gives an empty string, and ASCII
                // spaces become non-breaking spaces so the number is not wrapped across lines.
                PaymentState(
                    titleIcon = R.drawable.cp_ic_arrow_back,
                    titleClose = R.string.cp_title_withdraw,
                    toolbarTitleText = initParams.bankAccountWithdrawal.pocketCode,
                    bankAccountWithdrawal = initParams.bankAccountWithdrawal,
                    paymentInfo = PaymentInfoViewState.create(initParams.paymentSummary),
                    paymentSummary = initParams.paymentSummary,
                    items = with(initParams.bankAccountInfoResponse) {
                        // List order is row order. Null fields become empty through orEmpty, and
                        // filterNot then drops blank values, so a null bankName leaves five rows.
                        listOf(
                            PaymentInfoItem(R.string.cp_receiver, recipientName.orEmpty()),
                            PaymentInfoItem(R.string.cp_receiver_account, recipientAccount.orEmpty()),
                            PaymentInfoItem(R.string.cp_bank_name, bankName.orEmpty()),
                            PaymentInfoItem(R.string.cp_bank_bik, recipientBic.orEmpty()),
                            PaymentInfoItem(R.string.cp_correspondent_account, correspondentAccount.orEmpty()),
                            PaymentInfoItem(R.string.cp_payment_purpose, paymentPurpose.orEmpty())
                        )
                    }.filterNot { it.value.isBlank() },
                    supportPhone = initParams.announcements?.supportPhoneNumber.orEmpty()
                        .replace(' ', '\u00a0'),
                    loading = false,
                    processText = R.string.cp_withdraw
                )
            }
        }

        /**
         * These accessors let outside code reach the reducer, store factory and provider.
         */
        fun reducerOf(factory: BankAccountInfoFactory) = factory.reducer
        fun storeFactoryOf(factory: BankAccountInfoFactory) = factory.storeFactory
        fun storeProviderOf(factory: BankAccountInfoFactory) = factory.storeProvider
    }

    sealed class Result {
        data class LoadingChanged(
            val loading: Boolean,
            @StringRes val processText: Int
        ) : Result()
    }
}
