/*
 * Describes one selectable filter with an optional image URL and a selection flag.
 */
package com.meldalor.top.ui.vo

data class TopSmartFilter(
        val id: Int,
        val title: String,
        val imageUrl: String?,
        val isSelected: Boolean
)
