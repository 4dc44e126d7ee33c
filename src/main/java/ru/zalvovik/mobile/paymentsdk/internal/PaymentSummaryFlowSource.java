/*
 * Produces a flow of payment action data for a given payment summary.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import kotlinx.coroutines.flow.Flow;

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary;

public interface PaymentSummaryFlowSource {

    Flow<PaymentActionData> observeSummary(PaymentSummary summary);
}
