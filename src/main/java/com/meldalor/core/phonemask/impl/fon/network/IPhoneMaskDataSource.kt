/*
 * Declares the network source of the allowed-countries response, wrapped in FallibleInstance
 * inside a Single.
 */
package com.meldalor.core.phonemask.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.phonemask.impl.fon.network.query.AllowedCountriesResponse

import io.reactivex.Single

interface IPhoneMaskDataSource {
    fun getAllowedCountries(): Single<FallibleInstance<AllowedCountriesResponse>>
}
