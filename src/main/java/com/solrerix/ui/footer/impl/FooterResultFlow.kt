/*
 * Turns each upstream string into one footer result by wrapping the collector in
 * FooterResultCollector, which ignores the string and emits the delegate's use case result.
 */
package com.solrerix.ui.footer.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.Optional
import com.solrerix.domain.footer.model.Footer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FooterResultFlow(
    private val upstream: Flow<String>,
    private val delegate: FooterVMDelegate
) : Flow<FResult<Optional<Footer>>> {
    override suspend fun collect(collector: FlowCollector<FResult<Optional<Footer>>>) {
        // Nothing runs until this flow is collected; each upstream string then causes one delegate
        // call, so an empty upstream emits nothing.
        upstream.collect(
            FooterResultCollector(collector, delegate)
        )
    }
}
