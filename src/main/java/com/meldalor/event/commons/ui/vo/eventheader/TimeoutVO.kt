/*
 * Carries a VisualTranslationItem.Timeout and an orientation flag that stays portrait unless false
 * is passed.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class TimeoutVO(
    val translationItem: VisualTranslationItem.Timeout,
    val isPortrait: Boolean = true
) : IViewObject
