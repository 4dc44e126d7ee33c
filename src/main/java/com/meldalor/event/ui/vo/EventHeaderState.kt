/*
 * Bundles header view objects and translation picker items with an optional scroll position and
 * auto-scroll flag.
 */
package com.meldalor.event.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.ui.widget.eventheader.translationpicker.TranslationPickerItem

data class EventHeaderState(
    val items: List<IViewObject>,
    val pickerItems: List<TranslationPickerItem>,
    val scrollToPos: Int?,
    val isAutoScroll: Boolean,
)
