/*
 * Contract for watching free-bet coupons as a stream of results that can carry an error.
 */
package com.solrerix.data.history.api

import com.solrerix.core.common.data.FResult
import com.solrerix.domain.history.model.ExtendedCouponInfo
import kotlinx.coroutines.flow.Flow

interface IHistoryRepository {
    fun getFreeBetCoupons(): Flow<FResult<List<ExtendedCouponInfo>>>
}
