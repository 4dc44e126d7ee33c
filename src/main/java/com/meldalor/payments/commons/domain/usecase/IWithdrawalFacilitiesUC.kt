/*
 * Contract for listing withdrawal facilities and switching their favourite state through an
 * Interaction.
 */
package com.meldalor.payments.commons.domain.usecase

import com.meldalor.core.api.data.Resource
import com.meldalor.payments.commons.domain.model.WithdrawalFacility
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface IWithdrawalFacilitiesUC {

    fun createInteraction(): Interaction

    /**
     * Unlike the deposit contract, results come as Resource and there is no stream for favourite
     * toggle errors.
     */
    val rxFacilities: Observable<Resource<List<WithdrawalFacility>>>

    val rxFacilitiesWithFavStateSwitchingInProgress: Observable<Set<String>>

    interface Interaction {

        fun requestFacilities(defaultSelectedId: String? = null): Disposable

        fun selectFacility(id: String)

        fun addToFavourites(id: String): Disposable

        fun removeFromFavourites(id: String): Disposable
    }
}
