package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pipes [upstream] actions to the downstream [collector], optionally dropping all non-terminal
 * actions (those that do not [isTerminal]). When [filterNotOk] is `false`, every action is emitted.
 */
internal class OkFilteredFlow(
    private val upstream: Flow<PaymentActionData>,
    private val filterNotOk: Boolean,
) : Flow<PaymentActionData> {

    /**
     * Each collect wraps the collector freshly, so filtering applies per collection and no state
     * is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<PaymentActionData>) {
        upstream.collect(OkFilteringCollector(collector, filterNotOk))
    }
}
