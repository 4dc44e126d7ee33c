/*
 * Declares superexpress data access: info, games and extras arrive as Observable streams of
 * Resource values, and Completable request methods, each taking a noCache flag, start loads.
 */
package com.meldalor.data.repository.contract

import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse

import io.reactivex.Completable
import io.reactivex.Observable

interface ISuperexpressRepository {

    fun getSuperexpressInfo(): Observable<Resource<SuperexpressInfo>>

    fun requestSuperexpress(noCache: Boolean): Completable

    fun getSuperexpressGames(): Observable<Resource<List<SuperexpressResponse.Game>>>

    fun getSuperexpressExtras(): Observable<Resource<SuperexpressExtrasResponse>>

    /**
     * Extras are requested for one superexpress id, unlike requestSuperexpress.
     */
    fun requestExtras(noCache: Boolean, superexpressId: Long): Completable
}
