/*
 * Models the history screen states, where only Data carries coupons, plus a flag saying whether
 * another chunk is available.
 */
package com.meldalor.superexpress.domain.history.model

sealed class SuperexpressHistoryState {
    object Loading : SuperexpressHistoryState()
    object Empty : SuperexpressHistoryState()
    object NotAuthorized : SuperexpressHistoryState()
    data class Data(val items: List<SuperexpressHistoryCoupon>, val isNextChunkAvailable: Boolean) :
            SuperexpressHistoryState()
}
