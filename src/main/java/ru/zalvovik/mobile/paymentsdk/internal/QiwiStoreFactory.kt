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
    private val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val context: Context,
    private val initParams: PaymentMethodItem.QiwiPaymentMethodItem,
    private val intentDelegates: Set<ActionHandler2<PhoneInputStore.PhoneInputIntent, PhoneInputStore.QiwiWalletState, WalletStoreResult, PhoneInputStore.QiwiWalletLabel>>,
    loggerFactory: LoggerFactory
) {
    private val logger: Logger2 = loggerFactory.createLogger("QiwiStoreFactory")

    /**
     * Builds the store by delegating to the configured store factory; the anonymous object only
     * adds the PhoneInputStore type on top of that store.
     */
    fun create(): PhoneInputStore {
        return object : PhoneInputStore,
            Store<
                    PhoneInputStore.PhoneInputIntent,
                    PhoneInputStore.QiwiWalletState,
                    PhoneInputStore.QiwiWalletLabel
                    > by storeFactory.create(
                name = "QiwiStore",
                initialState = createInitialState(),
                bootstrapper = null,
                executorFactory = executorFactory,
                reducer = reducer,
            ) {}
    }

    /**
     * A fresh executor is built each time the store factory calls this lambda, so no executor
     * state is shared between store instances.
     */
    val executorFactory: () -> ExchangeStoreFactory = {
        ExchangeStoreFactory(
            dispatchers,
            intentDelegates,
            logger
        )
    }

    val reducer = QiwiStoreReducer()

    fun createInitialState(): PhoneInputStore.QiwiWalletState {
        // Initialised so the fall-through branch keeps the payment title; only WITHDRAW switches
        // it.
        var titleResId: Int = R.string.cp_title_payment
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
                // Any method other than REFILL or WITHDRAW is treated as a payment.
                isPayment = true
                isWithdraw = false
            }
        }
        // This when has no else branch, so it must stay exhaustive over PaymentMethodResponse;
        // adding a value there requires a branch here.
        val listWallets =
            when (initParams.summary.paymentMethod) {
                PaymentMethodResponse.REFILL -> {
                    // Refill shows a single placeholder wallet with empty fields rather than saved
                    // pockets.
                    listOf(Pocket("", ""))
                }
                PaymentMethodResponse.WITHDRAW -> {
                    // For withdrawal only pockets with an icon URL are listed; if none have one,
                    // the list and the items are empty.
                    initParams.pockets.filter { pocket ->
                        pocket.iconUrl != null
                    }
                }
            }
        // The first item starts selected; e.g. three pockets give selection flags true, false,
        // false.
        val qiwiItems = listWallets.mapIndexed { index, qiwiInfo ->
            QiwiItem(qiwiInfo, index == 0)
        }
        val paymentInfoViewState =
            PaymentInfoViewState.factory.create(initParams.summary)

        val commission = initParams.summary.commission

        // Refill never gets a description, and neither does a withdrawal without a commission
        // value, which gets an empty string.
        val descriptionText: String = if (initParams.summary.paymentMethod != PaymentMethodResponse.REFILL && commission != null) {
            val commissionMoney = Amount(commission)
            val amountMoney = Amount(initParams.summary.amount)
            // A zero or negative commission uses the text without a commission amount.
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
        // Null announcements and an empty joined text both mean no announcements.
        val hasAnnouncements = !announcementTexts.isNullOrEmpty()
        val buttonTextRes = when (initParams.summary.paymentMethod) {
            PaymentMethodResponse.REFILL -> R.string.cp_proceed
            else -> R.string.cp_withdraw
        }

        // A previously saved state takes precedence over the freshly built one
        return stateKeeper.getParcelable<PhoneInputStore.QiwiWalletState>("qiwi_state")
            ?: PhoneInputStore.QiwiWalletState(
                backButtonResId = R.drawable.cp_ic_arrow_back,
                toolbarTitleResId = titleResId,
                items = qiwiItems,
                paymentInfoViewState = paymentInfoViewState,
                hasAnnouncements = hasAnnouncements,
                windDescriptionText = descriptionText,
                walletNumber = "",
                qiwiWalletNumberErrorTextResId = R.string.cp_empty,
                isPaymentMethod = isPayment,
                saveWallet = true,
                isNextButtonEnable = isWithdraw,
                isLoading = false,
                processingViewTitleResId = R.string.cp_payment_processing_payment,
                payButtonTextResId = buttonTextRes,
            )
    }

    /**
     * Partial updates the executor emits; each one maps to exactly one state copy in the reducer.
     */
    sealed class WalletStoreResult {
        data class QiwiItemsChanged(val items: List<QiwiItem>) : WalletStoreResult()
        data class SaveWalletChecked(val isChecked: Boolean) : WalletStoreResult()
        data class QiwiWalletNumberChanged(
            val walletNumber: String,
            val isNextButtonEnable: Boolean,
            val qiwiWalletNumberError: Int
        ) : WalletStoreResult()

        data class LoadingChanged(
            val isLoading: Boolean,
            val processingViewTitle: Int,
            val processText: Int
        ) :
            WalletStoreResult()
    }

    /**
     * Pure reducer: every result replaces only its own fields and leaves the rest of the state as
     * it was.
     */
    internal class QiwiStoreReducer :
        Reducer<PhoneInputStore.QiwiWalletState, WalletStoreResult> {
        override fun PhoneInputStore.QiwiWalletState.reduce(result: WalletStoreResult): PhoneInputStore.QiwiWalletState =
            when (result) {
                is WalletStoreResult.QiwiItemsChanged -> copy(items = result.items)
                is WalletStoreResult.SaveWalletChecked -> copy(saveWallet = result.isChecked)
                is WalletStoreResult.QiwiWalletNumberChanged -> copy(
                    walletNumber = result.walletNumber,
                    isNextButtonEnable = result.isNextButtonEnable,
                    qiwiWalletNumberErrorTextResId = result.qiwiWalletNumberError
                )
                is WalletStoreResult.LoadingChanged -> copy(
                    isLoading = result.isLoading,
                    processingViewTitleResId = result.processingViewTitle,
                    payButtonTextResId = result.processText
                )
            }
    }

}
