/*
 * Carries a VisualTranslationItem.Error and a portrait flag defaulting to true, with no reload
 * counter.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class TranslationErrorVO(
    val translationItem: VisualTranslationItem.Error,
    val isPortrait: Boolean = true
) : IViewObject
