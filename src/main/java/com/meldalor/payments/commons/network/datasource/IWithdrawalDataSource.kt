/*
 * Marks or unmarks a facility as a withdrawal favourite, returning the server's BaseResponse.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.payments.commons.network.request.BaseResponse

import io.reactivex.Single

interface IWithdrawalDataSource {

    fun addFacilityToFavourites(facilityId: String): Single<BaseResponse>

    fun removeFacilityFromFavourites(facilityId: String): Single<BaseResponse>
}
