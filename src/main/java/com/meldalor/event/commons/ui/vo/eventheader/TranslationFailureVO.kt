/*
 * Carries a VisualTranslationItem.Failure and a portrait flag defaulting to true, so copy can
 * change orientation alone.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class TranslationFailureVO(
    val translationItem: VisualTranslationItem.Failure,
    val isPortrait: Boolean = true
) : IViewObject
