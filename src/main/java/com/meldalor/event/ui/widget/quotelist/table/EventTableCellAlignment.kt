/*
 * Header cell alignment is either Left or Center, nothing else.
 */
package com.meldalor.event.ui.widget.quotelist.table

sealed class EventTableCellAlignment {

    object Left : EventTableCellAlignment()

    object Center : EventTableCellAlignment()
}
