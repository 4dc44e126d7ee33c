/*
 * MVI view contract for the payment details store that can also show the amount of a saved bank
 * account item.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface AmountView extends MviView<PaymentDetailsStore.State, PaymentDetailsStore.Intent> {

    void showAmount(WithdrawItem.SavedBankAccount item);
}
