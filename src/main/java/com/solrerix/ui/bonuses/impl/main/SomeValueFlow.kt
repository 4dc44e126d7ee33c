/*
 * Turns a flow of Some-wrapped DataVersions into plain DataVersions, collecting upstream through
 * SomeValueCollector on each collect call.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.core.common.data.Some
import com.meldalor.core.client.api.domain.data.DataVersions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SomeValueFlow(
    private val flow: Flow<Some<DataVersions>>
) : Flow<DataVersions> {
    override suspend fun collect(collector: FlowCollector<DataVersions>) {
        flow.collect(SomeValueCollector(collector))
    }
}
