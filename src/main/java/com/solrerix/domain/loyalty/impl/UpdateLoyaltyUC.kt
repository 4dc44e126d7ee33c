/*
 * Calls the loyalty repository's requestOnce and then returns a Unit success whenever that call
 * completes, because nothing from the call is read or passed on.
 */
package com.solrerix.domain.loyalty.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.ext.asFResult
import com.solrerix.data.loyalty.api.ILoyaltyRepository
import com.solrerix.domain.loyalty.api.IUpdateLoyaltyUC

import javax.inject.Inject

class UpdateLoyaltyUC @Inject constructor(
    private val loyaltyRepository: ILoyaltyRepository
) : IUpdateLoyaltyUC {

    override suspend operator fun invoke(): FResult<Unit> {
        loyaltyRepository.requestOnce()
        return Unit.asFResult()
    }
}
