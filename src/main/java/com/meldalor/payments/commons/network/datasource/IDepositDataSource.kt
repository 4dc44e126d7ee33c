/*
 * Adds facility listing and favourite toggling to the deposit handle; only the listing wraps its
 * result in FallibleInstance, while both favourite calls return the raw BaseResponse.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.form.impl.fon.sdklegacy.IDepositHandle
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.payments.commons.network.request.BaseResponse

import io.reactivex.Single

interface IDepositDataSource : IDepositHandle {

    fun facilities(): Single<FallibleInstance<List<FacilityDTO>>>

    fun addFacilityToFavourites(facilityId: String): Single<BaseResponse>

    fun removeFacilityFromFavourites(facilityId: String): Single<BaseResponse>
}
