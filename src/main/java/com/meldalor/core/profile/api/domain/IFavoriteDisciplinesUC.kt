/*
 * Exposes favorite discipline ids and an update-needed flag as streams, and adds ids as a
 * Completable.
 */
package com.meldalor.core.profile.api.domain

import io.reactivex.Completable
import io.reactivex.Observable

interface IFavoriteDisciplinesUC {

    val rxFavoriteDisciplines: Observable<Set<Int>>

    val rxIsUpdateNeeded : Observable<Boolean>

    fun addFavoriteDisciplines(disciplines: Set<Int>) : Completable
}
