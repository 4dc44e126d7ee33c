/*
 * Defines deposit data access as RxJava Single calls, each emitting a Resource around its result.
 */
package com.meldalor.payments.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.dto.DepositFormDTO
import com.meldalor.sdk.deposit.model.FacilityDTO
import io.reactivex.Single

interface IDepositRepository {

    fun requestFacilities(): Single<Resource<Map<String, FacilityDTO.Item>>>

    fun requestRootForm(id: String?): Single<Resource<DepositFormDTO>>

    /**
     * Answers with the same string-keyed facility map type as requestFacilities; the id may be
     * null.
     */
    fun addToFavourites(id: String?): Single<Resource<Map<String, FacilityDTO.Item>>>

    fun removeFromFavourites(id: String?): Single<Resource<Map<String, FacilityDTO.Item>>>
}
