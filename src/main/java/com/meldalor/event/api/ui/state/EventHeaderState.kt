/*
 * Gathers what the event header renders: its view objects, translation picker items, an optional
 * scroll position with an auto-scroll flag, audio translation state and line type.
 */
package com.meldalor.event.api.ui.state

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.event.api.domain.model.TranslationPickerItem

data class EventHeaderState(
	val items: List<IViewObject>,
	val pickerItems: List<TranslationPickerItem>,
	val scrollToPos: Int?,
	val isAutoScroll: Boolean,
	val eventViewAudioTranslationState: EventViewAudioTranslationState,
	val lineType: LineType,
)
