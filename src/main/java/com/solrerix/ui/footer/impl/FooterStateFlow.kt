/*
 * Exposes a FooterState flow as a cold FooterVO flow: each collect starts a fresh upstream
 * collection, and FooterStateCollector maps every state.
 */
package com.solrerix.ui.footer.impl

import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import com.meldalor.core.uikit.widgets.footer.FooterVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FooterStateFlow(
    private val upstream: Flow<FooterState>,
    private val mapper: IFooterStateToFooterVOMapper,
) : Flow<FooterVO> {

    override suspend fun collect(collector: FlowCollector<FooterVO>) {
        // Here T is FooterVO, so the mapper must return a FooterVO for the cast in
        // FooterStateCollector to hold.
        upstream.collect(
            FooterStateCollector(collector, mapper)
        )
    }
}
