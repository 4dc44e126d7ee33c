/*
 * Holds picker items and their ids, an optional selected position and an auto-scroll flag.
 */
package com.meldalor.event.api.domain.model

data class EventPickerInfoBundle(
    val items: List<TranslationPickerItem>,
    val itemIds: List<String>,
    val selectedPos: Int?,
    val isAutoScroll: Boolean
)
