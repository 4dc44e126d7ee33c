/*
 * Supplies DataVersions as a stream, a current value, a one-shot request and an interval stream,
 * with Optional marking absence.
 */
package com.meldalor.core.domain.repository

import com.meldalor.core.domain.data.DataVersions
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.Single

interface IVersionsRepository {
    val rxDataVersions: Observable<Optional<DataVersions>>
    val dataVersions: DataVersions

    fun requestNow(): Single<Optional<DataVersions>>
    fun createIntervalStream(): Observable<Optional<DataVersions>>
}
