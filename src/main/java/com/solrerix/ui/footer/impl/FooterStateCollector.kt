/*
 * Maps each FooterState through the mapper and forwards the mapped value downstream.
 */
package com.solrerix.ui.footer.impl

import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import kotlinx.coroutines.flow.FlowCollector

internal class FooterStateCollector<T>(
    private val downstream: FlowCollector<T>,
    private val mapper: IFooterStateToFooterVOMapper,
) : FlowCollector<FooterState> {
    override suspend fun emit(value: FooterState) {
        // The cast to T is unchecked, so a T that differs from the mapper's result fails only
        // where the value is used.
        downstream.emit(mapper.map(value) as T)
    }
}
