package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.CardsStoreFactory.CardInputActionResult

/**
 * Reacts only to the save-card checkbox intent. It first sends the new checked value to the store
 * as a result. Then, only when saving was turned off, it sends a label that shows a warning dialog
 * with the attention title and the save-card warning text.
 */
internal class SaveCardWarningExecutor :
    ActionHandler2<
            CardInputContract.CardInputIntent,
            CardInputContract.State,
            CardInputActionResult,
            CardInputContract.CheckoutLabel> {

    override suspend fun handle(
        intent: CardInputContract.CardInputIntent,
        executor: StoreExecutor<in CardInputContract.CardInputIntent, *, CardInputContract.State, CardInputActionResult, CardInputContract.CheckoutLabel>
    ) {
        if (intent !is CardInputContract.CardInputIntent.OnSaveCardChecked) return
        val isChecked = intent.isCardSaved

        // Dispatched before the label, so the state already holds the unchecked value when the
        // dialog appears.
        executor.dispatchResult(CardInputActionResult.SaveCardChecked(isChecked))

        // Checking the box again shows no dialog; only unchecking warns.
        if (isChecked.not()) {
            executor.dispatchLabel(
                CardInputContract.CheckoutLabel.ShowBehaviorErrorDialog(
                    behaviorError = BehaviorError(
                        behavior = DialogCommand.DISMISS_DIALOG,
                        message = TextSource.ResText(R.string.cp_save_card_warning),
                        title = R.string.cp_attention
                    )
                )
            )
        }
    }
}
