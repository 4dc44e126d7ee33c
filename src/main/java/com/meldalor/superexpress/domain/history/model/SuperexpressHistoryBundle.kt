/*
 * Pairs a list of coupon data items with one HistoryOperationState value.
 */
package com.meldalor.superexpress.domain.history.model

import com.meldalor.sdk.history.model.HistoryOperationState

data class SuperexpressHistoryBundle(
        val items: List<SuperexpressHistoryCouponData>,
        val state: HistoryOperationState
)
