/*
 * A cell width is either a fixed SizeVO or Unspecified.
 */
package com.meldalor.event.ui.widget.quotelist.table

import com.meldalor.core.vo.SizeVO

sealed class EventTableCellWidth {

    data class Value(val size: SizeVO) : EventTableCellWidth()

    object Unspecified : EventTableCellWidth()
}
