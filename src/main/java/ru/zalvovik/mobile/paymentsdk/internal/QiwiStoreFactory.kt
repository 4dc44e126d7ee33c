/*
 * Builds an MVIKotlin store for the wallet screen: create() makes an anonymous AnnouncementsStore
 * that delegates every Store member to storeFactory.create, with no bootstrapper. Its executor
 * comes from executorFactory and wraps the intent delegates, and QiwiStoreReducer folds each
 * WalletStoreResult into the state with copy. createInitialState restores the state saved under
 * "qiwi_state" when stateKeeper has one. Otherwise it derives the title, wallet items, commission
 * description, announcements flag and button text from initParams.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal class QiwiStoreFactory(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val context: Context,
    private val initParams: PaymentPockets,
    private val intentDelegates: Set<ActionHandler2<AnnouncementsStore.ExchangeAction, AnnouncementsStore.AnnouncementsState, WalletStoreResult, AnnouncementsStore.ExchangeLabel>>,
    loggerFactory: LoggerFactory
) {
    private val logger: TaggedLogger = loggerFactory.createLogger("QiwiStoreFactory")

    /**
     * executorFactory and reducer are declared below but are initialized at construction, so they
     * are set before create can run; each call builds a separate store and state.
     */
    fun create(): AnnouncementsStore {
        return object : AnnouncementsStore,
            Store<
                    AnnouncementsStore.ExchangeAction,
                    AnnouncementsStore.AnnouncementsState,
                    AnnouncementsStore.ExchangeLabel
                    > by storeFactory.create(
                name = "QiwiStore",
                initialState = createInitialState(),
                bootstrapper = null,
                executorFactory = executorFactory,
                reducer = reducer,
            ) {}
    }

    /**
     * A lambda, so every store gets a fresh executor while all of them share the same delegates
     * and logger.
     */
    val executorFactory: () -> ExchangeStoreFactory = {
        ExchangeStoreFactory(
            dispatchers,
            intentDelegates,
            logger
        )
    }

    val reducer = QiwiStoreReducer()

    fun createInitialState(): AnnouncementsStore.AnnouncementsState {
        // Starts as the payment title; only the withdraw branch replaces it.
        var titleResId: Int = R.string.cp_title_payment
        // These flags set the first state: the save-wallet toggle is shown only for payment, and
        // the next button starts enabled only for withdrawal.
        val isPayment: Boolean
        val isWithdraw: Boolean
        when (initParams.summary.paymentMethod) {
            PaymentMethodResponse.REFILL -> {
                titleResId = R.string.cp_title_payment
                isPayment = true
                isWithdraw = false
            }
            PaymentMethodResponse.WITHDRAW -> {
                titleResId = R.string.cp_title_withdraw
                isPayment = false
                isWithdraw = true
            }
            else -> {
                isPayment = true
                isWithdraw = false
            }
        }
        val listWallets =
            when (initParams.summary.paymentMethod) {
                // Refill lists one placeholder pocket with empty strings, so there is exactly one
                // item.
                PaymentMethodResponse.REFILL -> {
                    listOf(Pocket("", ""))
                }
                PaymentMethodResponse.WITHDRAW -> {
                    // For withdrawal only pockets with a pocket code are listed; if none have one,
                    // the list and the items are empty.
                    initParams.pockets.filter { pocket ->
                        pocket.pocketCode != null
                    }
                }
            }
        // Only the item at index 0 gets true; for withdrawal with pockets A(code), B(no code),
        // C(code), the items are A with true and C with false.
        val qiwiItems = listWallets.mapIndexed { index, qiwiInfo ->
            QiwiItem(qiwiInfo, index == 0)
        }
        val paymentInfoViewState =
            PaymentInfoViewState.create(initParams.summary)

        val commission = initParams.summary.commission

        // The text is built only for non-refill methods with a non-null commission; a positive
        // commission adds both formatted sums, while zero or less gives the amount-only text, and
        // every other case is an empty string.
        val descriptionText: String = if (initParams.summary.paymentMethod != PaymentMethodResponse.REFILL && commission != null) {
            val commissionMoney = Amount(commission)
            val amountMoney = Amount(initParams.summary.amount)
            if (commissionMoney.isPositive()) {
                context.getString(
                    R.string.cp_description_withdraw_with_commission,
                    amountMoney.formatMoney(),
                    commissionMoney.formatMoney()
                )
            } else {
                context.getString(
                    R.string.cp_description_withdraw_without_commission,
                    amountMoney.formatMoney()
                )
            }
        } else {
            ""
        }

        val announcementTexts = initParams.announcementsResponse
            ?.joinAnnouncementTexts()
        // False when the response is null or its joined text is empty.
        val hasAnnouncements = !announcementTexts.isNullOrEmpty()
        val buttonTextRes = when (initParams.summary.paymentMethod) {
            PaymentMethodResponse.REFILL -> R.string.cp_proceed
            else -> R.string.cp_withdraw
        }

        // A previously saved state takes precedence over the freshly built one
        return stateKeeper.getParcelable<AnnouncementsStore.AnnouncementsState>("qiwi_state")
            ?: AnnouncementsStore.AnnouncementsState(
                navIcon = R.drawable.cp_ic_arrow_back,
                title = titleResId,
                qiwiItems = qiwiItems,
                paymentInfo = paymentInfoViewState,
                hasAnnouncements = hasAnnouncements,
                description = descriptionText,
                qiwiWalletNumber = "",
                qiwiWalletNumberError = R.string.cp_empty,
                isSaveWalletVisible = isPayment,
                isSaveWalletChecked = true,
                isNextButtonEnabled = isWithdraw,
                isLoading = false,
                processingViewTitle = R.string.cp_payment_processing_payment,
                mainButtonText = buttonTextRes,
            )
    }

    /**
     * Messages passed from the executor to the reducer; each one changes only the fields it
     * carries.
     */
    sealed class WalletStoreResult {
        data class QiwiItemsChanged(val items: List<QiwiItem>) : WalletStoreResult()
        data class SaveWalletChecked(val isChecked: Boolean) : WalletStoreResult()
        data class QiwiWalletNumberChanged(
            val walletNumber: String,
            val isNextButtonEnable: Boolean,
            val qiwiWalletNumberError: Int
        ) : WalletStoreResult()

        /**
         * processText ends up in mainButtonText, so the button label can change while loading.
         */
        data class LoadingChanged(
            val isLoading: Boolean,
            val processingViewTitle: Int,
            val processText: Int
        ) :
            WalletStoreResult()
    }

    /**
     * Pure function of state and result: every branch returns a copy and leaves all other fields
     * as they were.
     */
    internal class QiwiStoreReducer :
        Reducer<AnnouncementsStore.AnnouncementsState, WalletStoreResult> {
        override fun AnnouncementsStore.AnnouncementsState.reduce(result: WalletStoreResult): AnnouncementsStore.AnnouncementsState =
            when (result) {
                is WalletStoreResult.QiwiItemsChanged -> copy(qiwiItems = result.items)
                is WalletStoreResult.SaveWalletChecked -> copy(isSaveWalletChecked = result.isChecked)
                is WalletStoreResult.QiwiWalletNumberChanged -> copy(
                    qiwiWalletNumber = result.walletNumber,
                    isNextButtonEnabled = result.isNextButtonEnable,
                    qiwiWalletNumberError = result.qiwiWalletNumberError
                )
                is WalletStoreResult.LoadingChanged -> copy(
                    isLoading = result.isLoading,
                    processingViewTitle = result.processingViewTitle,
                    mainButtonText = result.processText
                )
            }
    }

}
