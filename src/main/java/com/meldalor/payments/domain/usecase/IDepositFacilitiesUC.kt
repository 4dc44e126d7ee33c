/*
 * Defines a deposit facility list use case. It exposes facility resources and the ids whose
 * favourite toggle is still pending. The Interaction methods that return a Disposable leave
 * cancelling to the caller.
 */
package com.meldalor.payments.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.DepositFacility

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface IDepositFacilitiesUC {
    val rxFacilities: Observable<Resource<List<DepositFacility>>>
    val rxFacilitiesWithFavStateSwitchingInProgress: Observable<Set<String>>

    fun createInteraction(): Interaction

    interface Interaction {
        fun requestFacilities(defaultSelectedId: String? = null): Disposable
        fun selectFacility(id: String)
        fun addToFavourites(id: String): Disposable
        fun removeFromFavourites(id: String): Disposable
    }
}
