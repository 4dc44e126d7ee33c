/*
 * Models the mutually exclusive states of a coupon history screen: not authorized, loading, data
 * with an optional event-id filter, error, or empty.
 */
package com.meldalor.history.domain.model

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.gojuno.koptional.Optional

sealed class CouponHistoryState {
    object NotAuthorize : CouponHistoryState()
    object Loading : CouponHistoryState()
    data class Data(
        val items: List<CouponHistoryItemVO>,
        val optEventIdsFilter: Optional<Set<Int>>
    ) : CouponHistoryState()
    data class Error(val errorData: ErrorData) : CouponHistoryState()
    object Empty : CouponHistoryState()
}
