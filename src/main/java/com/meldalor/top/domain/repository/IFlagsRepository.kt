/*
 * Contract for refreshing country flags and looking one up by region id.
 */
package com.meldalor.top.domain.repository

import com.meldalor.top.domain.CountryFlag
import io.reactivex.Completable

interface IFlagsRepository {

    fun updateFlags(): Completable

    fun getFlagByRegionId(regionId: String): CountryFlag?
}
