/*
 * Defines the events the coupon-history screen sends outward: opening an event with its line type
 * and prefetch data, showing an error, and switching global loading on or off.
 */
package com.meldalor.history.domain.model

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.ui.model.EventPrefetchInfo
import com.meldalor.sdk.line.model.LineType

sealed class CouponHistoryOutgoingUiEvent {

    data class OpenEvent(
        val eventId: Int,
        val lineType: LineType,
        val eventPrefetchInfo: EventPrefetchInfo
    ) : CouponHistoryOutgoingUiEvent()

    data class ShowError(val errorData: ErrorData) : CouponHistoryOutgoingUiEvent()

    data class GlobalLoading(val isEnabled: Boolean) : CouponHistoryOutgoingUiEvent()
}
