/*
 * Handles the save-pocket checkbox intent of the payment details store. Unchecking first emits a
 * warning dialog label, and in both cases the new value is then forwarded as a SavePocketChanged
 * result. Other intents are ignored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.Intent
import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.Label
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.PaymentDetailsStore.State

/**
 * Показывает предупреждение, когда сохранение счёта отключено
 */
internal class SaveAccountWarningActor : ActionHandler2<Intent, State, BankAccountStoreFactory.Intent, Label> {

    override suspend fun handle(intent: Intent, executor: StoreExecutor<in Intent, *, State, BankAccountStoreFactory.Intent, Label>) {
        // Every other intent returns here with nothing dispatched.
        if (intent !is Intent.OnSavePocketChecked) return
        val checked = intent.checked
        if (!checked) {
            // The label goes out before the result, so the warning is requested ahead of the state
            // change.
            executor.dispatchLabel(Label.ShowBehaviorErrorDialog(
                BehaviorError(
                    behavior = DialogCommand.DISMISS_DIALOG,
                    message = TextSource.ResText(R.string.cp_save_account_warning),
                    title = R.string.cp_attention,
                )
            ))
        }
        // This runs for true and false alike, so switching saving back on updates state with no
        // dialog.
        executor.dispatchResult(BankAccountStoreFactory.Intent.SavePocketChanged(checked))
    }
}
