/*
 * Contract for a use case that fetches CouponDetails for one regId as a Single of
 * FallibleInstance.
 */
package com.solrerix.bets.api.domain.uc

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.operations.api.domain.data.CouponDetails
import io.reactivex.Single

fun interface IGetBetDetailsInfoUC {
    operator fun invoke(
        regId: String,
    ): Single<FallibleInstance<CouponDetails>>
}
