/*
 * Implements the operations use case as a thin layer over the operations repository: every
 * property and method forwards to it and adds no logic of its own. Page loads return only
 * FallibleInstance<Unit>, which carries no data, so callers read the loaded history from
 * rxHistoryItem or rxCompleted rather than from the load call. Detail downloads are keyed by a
 * marker string and return the repository's Single as is.
 */
package com.meldalor.operations.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.HistoryBundle
import com.meldalor.operations.api.domain.repository.IOperationsRepository
import com.meldalor.operations.api.domain.usecase.IOperationsUC
import com.meldalor.operations.api.network.query.HistoryCasinoItemDetailsResponse

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

internal class OperationsUC @Inject constructor(
        val repository: IOperationsRepository
) : IOperationsUC {

    /**
     * Recomputed on each access. It emits the completion flag of every history bundle the
     * repository emits, and repeated equal flags are not filtered out.
     */
    override val rxCompleted: Observable<Boolean>
        get() {
            return repository.rxHistoryBundle.map { it.isCompleted }
        }

    override val rxHistoryItem: Observable<HistoryBundle>
        get() = repository.rxHistoryBundle

    override fun loadFirstOperationsPage(lang: String): Single<FallibleInstance<Unit>> {
        return repository.loadFirstOperationsPage(lang)
    }

    override fun loadNextOperationsPage(lang: String): Single<FallibleInstance<Unit>> {
        return repository.loadNextOperationsPage(lang)
    }

    override fun downloadLineDetails(marker: String): Single<FallibleInstance<CouponDetails>> {
        return repository.getLineDetails(marker)
    }

    override fun downloadTotoDetails(marker: String): Single<FallibleInstance<CouponDetails>> {
        return repository.getTotoDetails(marker)
    }

    /**
     * Unlike the line and toto downloads, casino details come back as the raw response with no
     * FallibleInstance wrapper, so any failure can only reach the caller as a Single error.
     */
    override fun downloadCasinoDetails(marker: String): Single<HistoryCasinoItemDetailsResponse> {
        return repository.getCasinoDetails(marker)
    }
}
