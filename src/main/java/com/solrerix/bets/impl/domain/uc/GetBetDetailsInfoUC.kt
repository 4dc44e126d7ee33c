/*
 * Fetches the details of one bet by passing its registration id as the marker to the operations
 * repository's getLineDetails, and returns that Single with its FallibleInstance as it is.
 */
package com.solrerix.bets.impl.domain.uc

import com.solrerix.bets.api.domain.uc.IGetBetDetailsInfoUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.repository.IOperationsRepository

import io.reactivex.Single

import javax.inject.Inject

class GetBetDetailsInfoUC @Inject constructor(
    private val operationsRepository: IOperationsRepository
) : IGetBetDetailsInfoUC {

    override operator fun invoke(regId: String): Single<FallibleInstance<CouponDetails>> {
        return operationsRepository.getLineDetails(marker = regId)
    }
}
