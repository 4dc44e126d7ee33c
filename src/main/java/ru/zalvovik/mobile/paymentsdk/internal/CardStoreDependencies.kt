/*
 * Bundles the stores, parameters and factories a card payment screen needs, and builds that
 * screen's starting state. createState picks a title from the payment method. It then returns the
 * state that stateKeeper holds under "cards_state" if there is one. Otherwise it assembles a fresh
 * state from the summary, the options and the current states of the saved-card and new-card
 * stores. The nested action and message types carry the starting summary, loading changes and
 * replacements of those sub-store states.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.StoreFactory

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal class CardStoreDependencies(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    val newCardStore: CardInputContract,
    val savedCardsStore: SavedCardsStore,
    val initParams: CardsParams,
    val cardExecutorsFactory: CardsExecutorProvider
) {

    /**
     * The when covers both payment methods, REFILL and WITHDRAW, and its string resource is used
     * as the title only when a fresh state is built.
     */
    fun createState(): CardStore.State = when (initParams.summary.paymentMethod) {
        PaymentMethodResponse.REFILL -> R.string.cp_title_payment
        PaymentMethodResponse.WITHDRAW -> R.string.cp_title_withdraw
    }.let {
        // A kept state is returned unchanged, so none of the flags below are recomputed for it. In
        // a fresh state, a missing options or footer gives false for the Masterpass and security
        // flags, but isPaymentButtonPinned defaults to true. A null announcements response, or one
        // whose joined text is empty, gives hasAnnouncements false.
        stateKeeper.getParcelable("cards_state") ?: CardStore.State(
            navIcon = R.drawable.cp_ic_arrow_back,
            title = it,
            paymentInfo = PaymentInfoViewState.create(initParams.summary),
            savedCards = savedCardsStore.state,
            newCard = newCardStore.state,
            masterpassEnabled = initParams.options?.isMasterpassEnabled ?: false,
            showMasterpassLogo = initParams.summary.footerLayout?.hasMasterpassLogo ?: false,
            offerUrl = initParams.offerUrl,
            showSecurityInfo = initParams.summary.footerLayout?.hasSecurityInfo ?: false,
            newCardVisible = savedCardsStore.state.newCardVisible,
            cardCvvVisible = savedCardsStore.state.cardCvvVisible,
            hasAnnouncements = initParams.announcementsResponse
                ?.joinAnnouncementTexts()
                ?.isNullOrEmpty()
                ?.not() ?: false,
            processButtonEnabled = savedCardsStore.state.processButtonEnabled,
            isPaymentButtonPinned = initParams.options
                ?.mobileOptions
                ?.isPaymentButtonPinned ?: true,
            processButtonText =
            if (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL) R.string.cp_pay else R.string.cp_withdraw,
            loading = false,
            isProcessViewVisible = false,
            processViewTitle = R.string.cp_payment_processing_payment
        )
    }

    /**
     * Starts the store from the given payment summary.
     */
    internal sealed class PaymentStoreAction {
        data class Init(
            val paymentSummary: PaymentSummary
        ) : PaymentStoreAction()
    }

    /**
     * LoadingChanged carries a string resource as processText; the other two messages replace one
     * sub-store state wholesale.
     */
    sealed class PaymentStoreMessage {
        data class LoadingChanged(val loading: Boolean, val processText: Int) : PaymentStoreMessage()

        data class SavedCardsStateUpdated(val newState: SavedCardsStore.State) : PaymentStoreMessage()
        data class NewCardStateUpdated(val newState: CardInputContract.State) : PaymentStoreMessage()
    }

}
