/*
 * Builds the mobile-wallet withdrawal store on MVIKotlin from the given store factory. Each store
 * starts from a state restored from the state keeper, or from a default built out of the init
 * params. Its executor comes from the injected action handlers, and the reducer turns the nested
 * Intent results into copies of the state.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R

internal class MobileStoreFactory(
    val storeFactory: StoreFactory,
    private val stateKeeper: ParcelableStore,
    private val dispatchers: DispatcherProvider,
    private val initParams: MobileParams,
    private val intentDelegates: Set<@JvmSuppressWildcards ActionHandler2<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, Intent, MobileWithdrawalStore.MobileWithdrawalLabel>>,
    loggerFactory: LoggerFactory
) {
    private val logger = loggerFactory.createLogger("MobileStoreFactory")

    /**
     * A lambda, so the store factory can build a new ActionsStore for each store it creates; every
     * one of them shares the same handler set, dispatchers and logger.
     */
    val executorFactory = {
        ActionsStore(
            intentDelegates,
            dispatchers,
            logger
        )
    }

    val reducer = StateReducer()

    // Restores the saved state if present, otherwise builds the default one from the init params
    fun createInitialState(): MobileWithdrawalStore.State {
        val summary = initParams.summary
        val paymentInfoViewState = PaymentInfoViewState.create(summary)
        // A null announcements response, or joined texts that are empty, both give false.
        val hasAnnouncements = !initParams.announcementsResponse?.joinAnnouncementTexts().isNullOrEmpty()
        val defaultState = MobileWithdrawalStore.State(
            navIcon = R.drawable.cp_ic_arrow_back,
            title = R.string.cp_title_payment,
            operatorDisplayName = summary.merchantName,
            paymentInfo = paymentInfoViewState,
            mobileWalletNumber = "",
            mobileWalletNumberError = R.string.cp_empty,
            isNextButtonEnabled = false,
            isLoading = false,
            hasAnnouncements = hasAnnouncements,
            processingViewTitle = R.string.cp_payment_processing_payment,
            mainButtonText = R.string.cp_proceed
        )
        // The default state is built even when a saved state is found and returned instead.
        return stateKeeper.getParcelable<MobileWithdrawalStore.State>(KEY) ?: defaultState
    }

    /**
     * Each call creates a new store and computes its initial state again; with no bootstrapper,
     * the store does nothing until it receives actions.
     */
    fun provide(): MobileWithdrawalStore =
        object : MobileWithdrawalStore, Store<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileWithdrawalStore.MobileWithdrawalLabel> by storeFactory.create(
            name = "MobileStore",
            initialState = createInitialState(),
            bootstrapper = null,
            executorFactory = executorFactory,
            reducer = reducer
        ) {}

    class StateReducer : Reducer<MobileWithdrawalStore.State, Intent> {
        /**
         * Each result type copies only its own fields, so a loading change keeps the wallet number
         * and its error as they are.
         */
        override fun MobileWithdrawalStore.State.reduce(result: Intent): MobileWithdrawalStore.State =
            when (result) {
                is Intent.OnMobileWalletChanged -> copy(
                    mobileWalletNumber = result.walletNumber,
                    mobileWalletNumberError = result.walletNumberError,
                    isNextButtonEnabled = result.isNextButtonEnable
                )
                is Intent.LoadingChanged -> copy(
                    isLoading = result.isLoading,
                    processingViewTitle = result.processingViewTitle
                )
            }
    }

    private companion object {
        /**
         * Key under which createInitialState looks up the saved state.
         */
        const val KEY = "mobile_state"
    }

    sealed class Intent {
        data class OnMobileWalletChanged(
            val walletNumber: String,
            val isNextButtonEnable: Boolean,
            val walletNumberError: Int
        ) : Intent()

        data class LoadingChanged(val isLoading: Boolean, val processingViewTitle: Int) : Intent()
    }
}
