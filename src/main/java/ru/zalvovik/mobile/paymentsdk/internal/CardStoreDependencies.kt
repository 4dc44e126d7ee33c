package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.StoreFactory

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class CardStoreDependencies(
    val storeFactory: StoreFactory,
    private val stateKeeper: ParcelableStore,
    private val newCardStore: CardInputContract,
    private val savedCardsStore: SavedCardsStore,
    val initParams: CardsParams,
    val cardExecutorsFactory: CardsExecutorProvider
) {

    /**
     * The toolbar title follows the operation type: refill shows the payment title, withdrawal
     * shows the withdraw title.
     */
    fun createState(): CardsStore.State = when (initParams.summary.b) {
        PaymentMethodResponse.REFILL -> R.string.cp_title_payment
        PaymentMethodResponse.WITHDRAWAL -> R.string.cp_title_withdraw
    }.let {
        // State saved under "cards_state" takes precedence. The defaults below are built only when
        // nothing was saved, for example on first launch.
        stateKeeper.getParcelable("cards_state") ?: CardsStore.State(
            closeButtonRes = R.drawable.cp_ic_arrow_back,
            toolbarTitleRes = it,
            paymentInfoViewState = PaymentInfoViewState.create(initParams.summary),
            savedCardsState = savedCardsStore.state,
            newCardState = newCardStore.state,
            showMasterpassSavedCardsList = initParams.options?.isMasterpassEnabled ?: false,
            showPaymentProviderMasterPassLogo = initParams.summary.l?.c ?: false,
            offerUrl = initParams.offerUrl,
            paymentProviderFooterBottomVisible = initParams.summary.l?.b ?: false,
            isNewCardsAllowed = true,
            announcementsVisible = initParams.announcements
                ?.joinAnnouncementTexts()
                ?.isNullOrEmpty()
                ?.not() ?: false,
            processPayment = false,
            isPaymentButtonPinned = initParams.options
                ?.mobileOptions
                ?.isPaymentButtonPinned ?: true,
            payButtonTextRes =
            if (initParams.summary.b == PaymentMethodResponse.REFILL) R.string.cp_pay else R.string.cp_withdraw,
            isLoading = false,
            processText = R.string.cp_payment_processing_payment
        )
    }

    internal sealed class PaymentStoreAction {
        data class Init(
            val paymentSummary: PaymentSummary
        ) : PaymentStoreAction()
    }

    sealed class PaymentStoreMessage {
        /**
         * processText is a string resource id for the progress message.
         */
        data class LoadingChanged(val loading: Boolean, val processText: Int) : PaymentStoreMessage()

        data class SavedCardsStateUpdated(val newState: SavedCardsStore.State) : PaymentStoreMessage()
        data class NewCardStateUpdated(val newState: CardInputContract.State) : PaymentStoreMessage()
    }

}
