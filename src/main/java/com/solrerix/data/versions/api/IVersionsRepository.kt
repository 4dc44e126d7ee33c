/*
 * Streams the data versions as an Optional, so an absent value still arrives as an emission.
 */
package com.solrerix.data.versions.api

import com.solrerix.core.common.data.Optional
import com.meldalor.core.client.api.domain.data.DataVersions
import kotlinx.coroutines.flow.Flow

interface IVersionsRepository {

    fun getDataVersions(): Flow<Optional<DataVersions>>
}
