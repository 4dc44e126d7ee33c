/*
 * Defines deposit facility loading keyed by item id, root form lookup by facility id, and
 * favourite switching that returns the updated map. Submission is inherited from IDepositHandle.
 */
package com.meldalor.payments.commons.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO.Item
import com.meldalor.payments.commons.domain.dto.DepositFormDTO

import io.reactivex.Single

interface IDepositRepository : IDepositHandle {
    fun requestFacilities(): Single<FallibleInstance<Map<String, Item>>>

    fun requestRootForm(id: String): Single<Resource<DepositFormDTO>>

    fun addToFavourites(id: String): Single<Resource<Map<String, Item>>>

    fun removeFromFavourites(id: String): Single<Resource<Map<String, Item>>>
}
