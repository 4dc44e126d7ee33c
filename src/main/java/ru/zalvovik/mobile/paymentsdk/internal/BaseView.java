/*
 * Binds an MVI view to BankAccountInfoStore's payment state and intent types.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.MviView;

public interface BaseView extends MviView<BankAccountInfoStore.PaymentState, BankAccountInfoStore.Intent> {}
