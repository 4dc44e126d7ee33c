/*
 * Turns the Rx versions repository's stream of data versions into a coroutine Flow. It converts
 * each emission from the Rx-side optional type to the project's Optional type.
 */
package com.solrerix.data.versions.impl

import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.ext.toOptional
import com.solrerix.data.versions.api.IVersionsRepository
import com.meldalor.core.client.api.domain.data.DataVersions
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class VersionsRepository @Inject constructor(
    private val versionsRepositoryRx: IVersionsRepositoryRx
) : IVersionsRepository {

    override fun getDataVersions(): Flow<Optional<DataVersions>> {
        return versionsRepositoryRx.rxDataVersions
            .asFlow()
            .map { it.toNullable().toOptional() }
    }
}
