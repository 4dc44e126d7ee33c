/*
 * Carries a VisualTranslationItem.NotAuthorized with an orientation flag defaulting to portrait;
 * data-class equality compares both fields.
 */
package com.meldalor.event.commons.ui.vo.eventheader

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem

data class TranslationAuthorizationRequirementVO(
    val translationItem: VisualTranslationItem.NotAuthorized,
    val isPortrait: Boolean = true
) : IViewObject
