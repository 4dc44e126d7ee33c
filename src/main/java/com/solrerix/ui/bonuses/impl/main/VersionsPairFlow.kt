/*
 * Derives a flow of (freebets, bonuses) version pairs from DataVersions via VersionsPairCollector;
 * each collect starts a fresh upstream collection.
 */
package com.solrerix.ui.bonuses.impl.main

import com.meldalor.core.client.api.domain.data.DataVersions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VersionsPairFlow(
    private val flow: Flow<DataVersions>
) : Flow<Pair<String?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, String?>>) {
        flow.collect(VersionsPairCollector(collector))
    }
}
