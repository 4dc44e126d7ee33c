/*
 * Closed set of UI events sent outward: switching a global loading indicator on or off, showing an
 * error, or opening an event from its id, line type and prefetch info.
 */
package com.meldalor.history.api.domain.model

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.LineType

sealed class CouponHistoryOutgoingUiEvent {
    data class GlobalLoading(val isEnabled: Boolean) : CouponHistoryOutgoingUiEvent()
    data class ShowError(val errorData: ErrorData) : CouponHistoryOutgoingUiEvent()
    data class OpenEvent(
        val eventId: Int,
        val lineType: LineType,
        val eventPrefetchInfo: EventPrefetchInfo
    ) : CouponHistoryOutgoingUiEvent()
}
