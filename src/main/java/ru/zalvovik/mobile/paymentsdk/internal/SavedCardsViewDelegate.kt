/*
 * Shows the saved-card list and the CVV field for a chosen card, and turns user actions into
 * card-list intents. The adapter and listeners are created once. bindView then pushes each model's
 * items, CVV text and CVV error onto them.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.zalvovik.mobile.paymentsdk.internal.CardListView.CardListIntent

internal class SavedCardsViewDelegate(
    binding: () -> CardsBinding
) : BaseMviView2<CardsBinding, CardListView.Model, CardListView.CardListIntent>(binding), CardListView {

    /**
     * A single adapter lives as long as the delegate. Its row callbacks dispatch the card-click
     * and remove-card intents.
     */
    private val adapter: AsyncListDifferDelegationAdapter<CardListItem> = createCardsAdapter(
        onCardClicked = { dispatch(CardListIntent.OnCardClicked(it)) },
        onRemoveCardClicked = {
            dispatch(CardListIntent.OnRemoveCardClicked(it))
        }
    )

    override fun showCard(card: CardListItem.Card) {
        dispatch(CardListIntent.OnRemoveCardConfirmationApproved(card))
    }

    init {
        binding().apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    // Child views are recycled when the RecyclerView is detached from the window.
                    setRecycleChildrenOnDetach(true)
                }
                adapter = this@SavedCardsViewDelegate.adapter
                // With nested scrolling off, the list does not hand its scrolling to a scrolling
                // parent.
                isNestedScrollingEnabled = false
            }
            existedCardCvvInclude.apply {
                existedCardCvvLayout.setEndIconOnClickListener {
                    dispatch(CardListIntent.OnConfirmClicked)
                }
                // The field uses the CVV mask, and each masked value is sent as a CVV-changed
                // intent.
                existedCardCvv.bindMask(InputMask.CARD_CVV_MASK) { cvv ->
                    dispatch(CardListIntent.OnExistedCardCvvChanged(cvv))
                }
                existedCardCvv.onFocusLost {
                    dispatch(CardListIntent.OnDismissClicked)
                }
            }
        }
    }

    override fun bindView(binding: CardsBinding, model: CardListView.Model) {
        // Setting items hands the list to the asynchronous differ. The differ compares it with the
        // previous list off the main thread and updates only the rows that changed.
        adapter.items = model.cardItems
        binding.existedCardCvvInclude.apply {
            existedCardCvv.setDigitsIfChanged(model.existedCardCvv)
            existedCardCvvLayout.showErrorRes(model.existedCardCvvError)
        }
    }
}
