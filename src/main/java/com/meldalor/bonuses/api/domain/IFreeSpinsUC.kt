package com.meldalor.bonuses.api.domain

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Use case for getting the sum of available free spins
 */
interface IFreeSpinsUC {

    fun getRxFreeSpinsSum(): Observable<Int>

    /**
     * Reloads free spins for the given language.
     */
    fun update(lang: String): Completable

    fun clear()
}
