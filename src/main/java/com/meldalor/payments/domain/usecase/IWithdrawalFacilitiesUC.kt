/*
 * Defines a withdrawal facility list use case, exposing facility resources and the ids with
 * pending favourite toggles. Unlike the deposit version, requestFacilities takes no preselected
 * id.
 */
package com.meldalor.payments.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.WithdrawalFacility

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface IWithdrawalFacilitiesUC {
    val rxFacilities: Observable<Resource<List<WithdrawalFacility>>>
    val rxFacilitiesWithFavStateSwitchingInProgress: Observable<Set<String>>

    fun createInteraction(): Interaction

    interface Interaction {
        fun requestFacilities(): Disposable
        fun selectFacility(id: String)
        fun addToFavourites(id: String): Disposable
        fun removeFromFavourites(id: String): Disposable
    }
}
