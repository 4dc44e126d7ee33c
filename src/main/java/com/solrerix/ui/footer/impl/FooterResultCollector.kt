package com.solrerix.ui.footer.impl

import kotlinx.coroutines.flow.FlowCollector

internal class FooterResultCollector<T>(
    private val downstream: FlowCollector<T>,
    private val delegate: FooterVMDelegate,
) : FlowCollector<String> {
    // The incoming value only triggers a reload; the footer use case result is emitted instead.
    override suspend fun emit(value: String) {
        // The unchecked cast to T is unverified at runtime, so T must match the use case result
        // type.
        downstream.emit(
            delegate.getFooterUC() as T
        )
    }
}
