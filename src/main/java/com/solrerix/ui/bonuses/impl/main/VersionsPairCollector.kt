/*
 * Maps each DataVersions to a pair of its freebets and bonuses versions, in that order and both
 * nullable, and forwards the pair downstream.
 */
package com.solrerix.ui.bonuses.impl.main

import com.meldalor.core.client.api.domain.data.DataVersions

import kotlinx.coroutines.flow.FlowCollector

internal class VersionsPairCollector(
    private val collector: FlowCollector<Pair<String?, String?>>
) : FlowCollector<DataVersions> {
    override suspend fun emit(value: DataVersions) {
        collector.emit(Pair(value.freebetsVersion, value.bonusesVersion))
    }
}
