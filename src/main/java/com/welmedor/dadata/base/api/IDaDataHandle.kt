/*
 * Looks up FmsUnit records by code, either once as a Single or continuously from a stream of
 * codes.
 */
package com.welmedor.dadata.base.api

import com.welmedor.dadata.base.api.data.FmsUnit
import io.reactivex.Observable
import io.reactivex.Single

interface IDaDataHandle {

    /**
     * limit and debounceMillis default to null and 0, and implementations inherit these defaults.
     */
    fun fmsUnitsByCode(rxCode: Observable<String>,
                       limit: Int? = null,
                       debounceMillis: Long = 0): Observable<List<FmsUnit>>

    fun fmsUnitsByCode(code: String, limit: Int? = null): Single<List<FmsUnit>>

}
