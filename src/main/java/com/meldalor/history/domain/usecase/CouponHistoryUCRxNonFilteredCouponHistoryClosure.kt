/*
 * Reports whether selling is blocked for the session, treating an absent session or any null along
 * the attribute chain as false.
 */
package com.meldalor.history.domain.usecase

import com.meldalor.sdk.SessionInfo
import com.gojuno.koptional.Optional

import io.reactivex.functions.Function

internal object CouponHistoryUCRxNonFilteredCouponHistoryClosure : Function<Optional<SessionInfo>, Boolean> {
    override fun apply(sessionInfoOpt: Optional<SessionInfo>): Boolean =
            sessionInfoOpt.toNullable()?.attributes?.isSellBlocked ?: false
}
