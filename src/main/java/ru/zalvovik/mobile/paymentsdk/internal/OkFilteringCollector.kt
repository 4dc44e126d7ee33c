/*
 * Flow collector wrapper that decides for each action whether to pass it downstream.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.FlowCollector

internal class OkFilteringCollector(
    private val collector: FlowCollector<PaymentActionData>,
    private val filterNotOk: Boolean,
) : FlowCollector<PaymentActionData> {

    override suspend fun emit(action: PaymentActionData) {
        // Terminal actions always pass; non-terminal ones pass only when filterNotOk is false.
        if (action.action.isTerminal || !filterNotOk) collector.emit(action)
    }
}
