/*
 * A sealed set of outgoing events whose only case carries a title and an info text.
 */
package com.meldalor.event.ui.event

import com.meldalor.core.vo.StringVO

sealed class EventOutcomingUiEvent {
    data class ShowTextInfo(val title: StringVO, val info: StringVO) : EventOutcomingUiEvent()
}
