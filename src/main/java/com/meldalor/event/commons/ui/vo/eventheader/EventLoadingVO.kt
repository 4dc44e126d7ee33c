/*
 * Loading-state view object pairing the Loading variant of a visual translation item with an
 * orientation flag that defaults to true (portrait).
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class EventLoadingVO(val translationItem: VisualTranslationItem.Loading, val isPortrait: Boolean = true): IViewObject
