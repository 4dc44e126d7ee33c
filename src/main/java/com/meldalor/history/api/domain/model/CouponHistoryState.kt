/*
 * Closed set of states for the coupon history list: not authorised, loading, empty, empty after
 * filtering, an error with its data, or loaded items with an optional set of event ids.
 */
package com.meldalor.history.api.domain.model

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.gojuno.koptional.Optional

sealed class CouponHistoryState {
    object NotAuthorize : CouponHistoryState()
    object Loading : CouponHistoryState()
    object Empty : CouponHistoryState()
    object EmptyFilter : CouponHistoryState()
    data class Error(val errorData: ErrorData) : CouponHistoryState()
    data class Data(
        val items: List<CouponHistoryItemVO>,
        val optEventIdsFilter: Optional<Set<Int>>
    ) : CouponHistoryState()
}
