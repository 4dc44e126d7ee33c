/*
 * Immutable pair of flags: whether the entry is selected and whether something new exists.
 */
package com.meldalor.drawer.impl.ui.data

data class InAppMessagesState(
    val isSelected: Boolean,
    val hasNew: Boolean
)
