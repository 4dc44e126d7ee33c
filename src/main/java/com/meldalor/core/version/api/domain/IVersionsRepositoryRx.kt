package com.meldalor.core.version.api.domain

import com.meldalor.core.client.api.domain.data.DataVersions
import com.gojuno.koptional.Optional
import io.reactivex.Observable

/**
 * The server's data versions; None until they have been loaded.
 */
interface IVersionsRepositoryRx {
    val rxDataVersions: Observable<Optional<DataVersions>>
}
