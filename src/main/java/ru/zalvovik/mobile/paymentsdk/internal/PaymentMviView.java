/*
 * Payment store view built on BaseMviView that also serves as a LoadingView and adds no members of
 * its own.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import com.arkivanov.mvikotlin.core.view.BaseMviView;

public final class PaymentMviView extends BaseMviView<PaymentStore.State, PaymentStore.Intent2> implements LoadingView {}
