/*
 * Alignment choices for header cells, either Center or Left.
 */
package com.meldalor.event.commons.ui.model

sealed class EventTableCellAlignment {
    object Center : EventTableCellAlignment()
    object Left : EventTableCellAlignment()
}
