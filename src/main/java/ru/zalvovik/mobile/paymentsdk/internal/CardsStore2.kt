/*
 * Builds the starting state for a saved-cards screen. It first tries to restore a state kept under
 * a fixed key, and only when none is found derives the card list, button text and visibility flags
 * from the injected parameters. The nested sealed action type lists the changes that can later be
 * applied to that state: list edits, CVV input and errors, loading and processing-view toggles.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.MerchantType
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse

internal class CardsStore2(
    val storeFactory: StoreFactory,
    val stateKeeper: ParcelableStore,
    val executorsFactory: SavedCardsExecutorFactory,
    private val initParams: CardsParams
) {

    companion object {
        private const val CARDS_STATE_KEY = "saved_cards_state"
    }

    // Restores the saved state or builds the initial one from the pockets and the operation type
    fun buildCardsState(): SavedCardsStore.State {
        // A restored state is returned as is, so the parameters below are not consulted again for
        // a restored screen.
        stateKeeper.getParcelable<SavedCardsStore.State>(CARDS_STATE_KEY)?.let {
            return it
        }
        val cardItems: MutableList<CardListItem> = initParams.pockets
            .mapIndexed { index, pocket -> CardListItem.Card(pocket, index == 0) }
            .toMutableList()
        val isWithdrawal: Boolean
        val newCardVisible: Boolean
        val cardCvvVisible: Boolean
        val processText: Int
        when (initParams.summary.paymentMethod) {
            PaymentMethodResponse.REFILL -> {
                processText = R.string.cp_pay
                isWithdrawal = false
                // For a refill with cards, an AddCard entry is appended after them and the CVV
                // field is shown. With no cards, the new-card form is shown instead and the list
                // stays empty.
                if (cardItems.isNotEmpty()) {
                    cardItems.add(CardListItem.AddCard())
                    newCardVisible = false
                    cardCvvVisible = true
                } else {
                    newCardVisible = true
                    cardCvvVisible = false
                }
            }

            PaymentMethodResponse.WITHDRAW -> {
                processText = R.string.cp_withdraw
                isWithdrawal = true
                // Withdrawals only offer an AddCard entry or the new-card form for a lottery
                // operator merchant; any other merchant gets neither. The CVV field is hidden for
                // every withdrawal.
                if (initParams.summary.merchantType == MerchantType.LOTTERY_OPERATOR) {
                    if (cardItems.isEmpty()) {
                        newCardVisible = true
                    } else {
                        cardItems.add(CardListItem.AddCard())
                        newCardVisible = false
                    }
                } else {
                    newCardVisible = false
                }
                cardCvvVisible = false
            }

            else -> {
                processText = R.string.cp_pay
                isWithdrawal = false
                newCardVisible = false
                cardCvvVisible = false
            }
        }

        // Arguments are positional, so their order must match the State constructor: the empty
        // string, cp_empty and the two false values fill the remaining fields.
        return SavedCardsStore.State(
            cardItems,
            "",
            R.string.cp_empty,
            processText,
            isWithdrawal,
            newCardVisible,
            cardCvvVisible,
            false,
            false,
            R.string.cp_payment_processing_payment
        )
    }

    internal sealed class Action2 {
        data class CardItemsChanged(
            val items: List<CardListItem>,
            val newCardVisible: Boolean,
            val cardCvvVisible: Boolean
        ) : Action2()

        data class CardItemRemoved(val card: CardListItem.Card) : Action2()

        data class ExistedCardCvvChanged(
            val cvv: String,
            val processButtonEnable: Boolean
        ) : Action2()

        data class ExistedCardCvvError(@StringRes val errorId: Int) : Action2()

        data class ProcessViewVisibilityChanged(
            val isProcessViewVisible: Boolean,
            @StringRes val processViewTitle: Int
        ) : Action2()

        data class LoadingChanged(
            val loading: Boolean,
            @StringRes val processText: Int
        ) : Action2() {

            /**
             * While loading, the text is cp_empty. Otherwise REFILL gives cp_pay and every other
             * method gives cp_withdraw, including methods that buildCardsState gives cp_pay.
             */
            constructor(loading: Boolean, initParams: CardsParams) : this(
                loading,
                if (loading) R.string.cp_empty else if (initParams.summary.paymentMethod == PaymentMethodResponse.REFILL) R.string.cp_pay else R.string.cp_withdraw
            )
        }

        object Idle : Action2()
    }
}
