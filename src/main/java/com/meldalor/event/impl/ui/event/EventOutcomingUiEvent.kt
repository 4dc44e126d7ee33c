/*
 * UI events sent out of the event screen: OpenTop, or ShowTextInfo carrying a title and an info
 * text.
 */
package com.meldalor.event.impl.ui.event

import com.solrerix.ui.core.common.vo.IStringVO

sealed class EventOutcomingUiEvent {
    object OpenTop : EventOutcomingUiEvent()
    data class ShowTextInfo(val title: IStringVO, val info: IStringVO) : EventOutcomingUiEvent()
}
