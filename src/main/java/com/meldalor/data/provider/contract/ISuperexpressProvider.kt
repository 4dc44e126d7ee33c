/*
 * Declares fetching the superexpress response and the extras for one superexpress id. Both are SDK
 * responses wrapped in a Resource inside a Maybe.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.superexpress.response.SuperexpressExtrasResponse
import com.meldalor.sdk.superexpress.response.SuperexpressResponse

import io.reactivex.Maybe

interface ISuperexpressProvider {

    fun superexpress(): Maybe<Resource<SuperexpressResponse>>

    fun extras(superexpressId: Long): Maybe<Resource<SuperexpressExtrasResponse>>
}
