/*
 * State for one table item: its id, the opacity for the widget and the table state the widget
 * shows.
 */
package com.meldalor.event.ui.holder.eventquote.common

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.ui.widget.quotelist.table.EventTableState

data class EventSimpleTableVO(
    val id: String,
    val alpha: Float,
    val state: EventTableState
) : IViewObject
