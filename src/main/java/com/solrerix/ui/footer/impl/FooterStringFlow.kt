/*
 * Wraps a string flow so that each collection routes the upstream values through
 * FooterStringFlowCollector before they reach the given collector.
 */
package com.solrerix.ui.footer.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FooterStringFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FooterStringFlowCollector(collector))
    }
}
