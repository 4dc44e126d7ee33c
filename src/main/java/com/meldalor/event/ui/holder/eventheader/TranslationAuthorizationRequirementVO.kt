/*
 * Immutable view object for a translation item that needs authorization, with a portrait flag that
 * defaults to true.
 */
package com.meldalor.event.ui.holder.eventheader

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.event.domain.model.translationagent.TranslationItem

data class TranslationAuthorizationRequirementVO(
    val translationItem: TranslationItem.NotAuthorized,
    val isPortrait: Boolean = true,
) : IViewObject
