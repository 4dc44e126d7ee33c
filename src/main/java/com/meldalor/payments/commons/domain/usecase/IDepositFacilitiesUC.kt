/*
 * Contract for listing deposit facilities and switching their favourite state. Callers create an
 * Interaction to start requests and read results from the streams.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.payments.commons.domain.model.DepositFacility
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface IDepositFacilitiesUC {

    fun createInteraction(): Interaction

    val rxFacilities: Observable<Optional<FallibleInstance<List<DepositFacility>>>>

    /**
     * Ids of facilities whose favourite change is still pending.
     */
    val rxFacilitiesWithFavStateSwitchingInProgress: Observable<Set<String>>

    val rxToggleFavouriteFacilityErrors: Observable<ErrorData>

    interface Interaction {

        // The returned Disposable lets the caller cancel the request.
        fun requestFacilities(defaultSelectedId: String? = null): Disposable

        fun selectFacility(id: String)

        fun addToFavourites(id: String): Disposable

        fun removeFromFavourites(id: String): Disposable
    }
}
