/*
 * Holds translation picker items with their ids, an optional selected position, and an auto-scroll
 * flag.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.ui.widget.eventheader.translationpicker.TranslationPickerItem

data class EventPickerInfoBundle(
    val items: List<TranslationPickerItem>,
    val itemIds: List<String>,
    val selectedPos: Int?,
    val isAutoScroll: Boolean
)
