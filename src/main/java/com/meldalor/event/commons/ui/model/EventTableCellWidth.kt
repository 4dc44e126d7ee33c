/*
 * A cell width is either Unspecified or an explicit Value holding a size.
 */
package com.meldalor.event.commons.ui.model

import com.solrerix.ui.core.common.vo.ISizeVO

sealed class EventTableCellWidth {

    object Unspecified : EventTableCellWidth()
    data class Value(val size: ISizeVO) : EventTableCellWidth()
}
