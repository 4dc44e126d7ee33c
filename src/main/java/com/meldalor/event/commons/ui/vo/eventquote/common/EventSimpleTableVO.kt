/*
 * Holds a table's id, alpha and state as a value object compared by all three fields.
 */
package com.meldalor.event.commons.ui.vo.eventquote.common

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.commons.ui.model.EventTableState

data class EventSimpleTableVO(
        val id: String,
        val alpha: Float,
        val state: EventTableState
) : IViewObject
